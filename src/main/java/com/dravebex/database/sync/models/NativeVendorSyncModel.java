/*
 * Carries one sync result shaped like NativeSyncModel but with a list of companies and no admins.
 * It also holds a status string, one UserViewModel, and lists of managers, vendors, projects,
 * locations, tasks, notes, images and project, task and team users. The fields are public and stay
 * null until set, and the accessors only read or replace them.
 */
package com.dravebex.database.sync.models;

import java.util.List;

public class NativeVendorSyncModel {

	public String DbStatus;
	/**
	 * This is a list, unlike the single Company in NativeSyncModel, but it is still reached
	 * through getCompany and setCompany.
	 */
	public List<CompanyViewModel> Companies;
    /**
     * A single object despite the plural name.
     */
    public UserViewModel Users;
	public List<ProjectManagerViewModel> ProjectManagers;
    public List<VendorViewModel> Vendors;
    public List<ProjectViewModel> Projects;
    public List<ProjectLocationViewModel> ProjectLocations;
    public List<TaskViewModel> Tasks;
    public List<TaskNotesViewModel> TaskNotes;
    public List<TaskImagesViewModel> TaskImages;
    public List<ProjectUserViewModel> ProjectUsers;
    public List<TaskUserViewModel> TaskUsers;
    public List<TeamUserViewModel> TeamUsers;

    
    public String getDbStatus() {
		return DbStatus;
	}

	public void setDbStatus(String dbStatus) {
		DbStatus = dbStatus;
	}

	/**
	 * Returns the stored list without copying it, as the other getters do.
	 */
	public List<CompanyViewModel> getCompany() {
        return Companies;
    }

    /**
     * The parameter shares the field's name, so "this." is needed; without it the assignment would
     * only change the parameter.
     */
    public void setCompany(List<CompanyViewModel> Companies) {
        this.Companies = Companies;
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
