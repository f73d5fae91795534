/*
 * Carries one sync result as a single object: a status string, one CompanyViewModel, one
 * UserViewModel, and lists of managers, admins, vendors, projects, locations, tasks, task notes,
 * task images and project, task and team users. The fields are public and the accessors only read
 * or replace them, so both routes reach the same state.
 */
package com.dravebex.database.sync.models;

import java.util.List;

public class NativeSyncModel {
	
	public String DbStatus;
    public CompanyViewModel Company;
    /**
     * Holds one UserViewModel, not a list, despite the plural name, and its getter and setter keep
     * that single-object type.
     */
    public UserViewModel Users;
    /**
     * Each list field stays null until it is assigned, so readers must handle null as well as
     * empty lists.
     */
    public List<ProjectManagerViewModel> ProjectManagers;
    public List<AdminModel> Admins;
    public List<VendorViewModel> Vendors;
    public List<ProjectViewModel> Projects;
    public List<ProjectLocationViewModel> ProjectLocations;
    public List<TaskViewModel> Tasks;
    public List<TaskNotesViewModel> TaskNotes;
    public List<TaskImagesViewModel> TaskImages;
    public List<ProjectUserViewModel> ProjectUsers;
    public List<TaskUserViewModel> TaskUsers;
    public List<TeamUserViewModel> TeamUsers;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * model. The other getters behave the same way.
     */
    public List<AdminModel> getAdmins() {
        return Admins;
    }

    public void setAdmins(List<AdminModel> admins) {
        Admins = admins;
    }

    public String getDbStatus() {
		return DbStatus;
	}

	public void setDbStatus(String dbStatus) {
		DbStatus = dbStatus;
	}

	/**
	 * Company is a single object here, while NativeVendorSyncModel keeps a list behind the same
	 * accessor names.
	 */
	public CompanyViewModel getCompany() {
        return Company;
    }

    public void setCompany(CompanyViewModel company) {
        Company = company;
    }

    public List<ProjectManagerViewModel> getProjectManagers() {
        return ProjectManagers;
    }

    public void setProjectManagers(List<ProjectManagerViewModel> projectManagers) {
        ProjectManagers = projectManagers;
    }

    public List<VendorViewModel> getVendors() {
        return Vendors;
    }

    public void setVendors(List<VendorViewModel> vendors) {
        Vendors = vendors;
    }

    public List<ProjectViewModel> getProjects() {
        return Projects;
    }

    public void setProjects(List<ProjectViewModel> projects) {
        Projects = projects;
    }

    public List<ProjectLocationViewModel> getProjectLocations() {
        return ProjectLocations;
    }

    public void setProjectLocations(List<ProjectLocationViewModel> projectLocations) {
        ProjectLocations = projectLocations;
    }

    public List<TaskViewModel> getTasks() {
        return Tasks;
    }

    public void setTasks(List<TaskViewModel> tasks) {
        Tasks = tasks;
    }

    public List<TaskNotesViewModel> getTaskNotes() {
        return TaskNotes;
    }

    public void setTaskNotes(List<TaskNotesViewModel> taskNotes) {
        TaskNotes = taskNotes;
    }

    public List<TaskImagesViewModel> getTaskImages() {
        return TaskImages;
    }

    public void setTaskImages(List<TaskImagesViewModel> taskImages) {
        TaskImages = taskImages;
    }

    public List<ProjectUserViewModel> getProjectUsers() {
        return ProjectUsers;
    }

    public void setProjectUsers(List<ProjectUserViewModel> projectUsers) {
        ProjectUsers = projectUsers;
    }

    public List<TaskUserViewModel> getTaskUsers() {
        return TaskUsers;
    }

    public void setTaskUsers(List<TaskUserViewModel> taskUsers) {
        TaskUsers = taskUsers;
    }

    public List<TeamUserViewModel> getTeamUsers() {
        return TeamUsers;
    }

    public void setTeamUsers(List<TeamUserViewModel> teamUsers) {
        TeamUsers = teamUsers;
    }

    public UserViewModel getUsers() {
        return Users;
    }

    public void setUsers(UserViewModel users) {
        Users = users;
    }


}
