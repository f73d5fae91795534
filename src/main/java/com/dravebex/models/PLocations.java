/*
 * Groups a location's ID and name with its list of PLTasks; setTasks stores the list reference it
 * is given, not a copy.
 */
package com.dravebex.models;

import java.util.List;

public class PLocations {

	int LocationID;
	String LocationName;
	List<PLTasks> Tasks;

	public void setLocationID(int locationID) {
		LocationID = locationID;
	}

	public void setLocationName(String locationName) {
		LocationName = locationName;
	}

	public void setTasks(List<PLTasks> tasks) {
		Tasks = tasks;
	}
}
