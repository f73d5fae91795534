/*
 * Wraps a list of TaskImagesOffline records in one Data field, which stays null until setData is
 * called.
 */
package com.dravebex.models;

import com.dravebex.database.sync.models.TaskImagesOffline;

import java.util.List;

public class DataTaskImages {

	List<TaskImagesOffline> Data;

	public List<TaskImagesOffline> getData() {
		return Data;
	}

	public void setData(List<TaskImagesOffline> data) {
		Data = data;
	}
	
}
