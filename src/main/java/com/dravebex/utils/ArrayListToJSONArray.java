/*
 * Builds a JSON string by hand from a list of ProjectsModel, shaped
 * {"Data":[{...},...],"Total":n,"AggregateResults":null,"Errors":null}. Each project becomes one
 * object of eight keys; text values go through escape and numeric ones through Integer.parseInt.
 */
package com.dravebex.utils;

import com.dravebex.models.ProjectsModel;

import java.util.ArrayList;

public class ArrayListToJSONArray {
	/**
	 * The result is assembled only on the last loop pass, so an empty list returns the empty
	 * string and a null list throws NullPointerException.
	 */
	public String getJSONString(ArrayList<ProjectsModel> data)
	{
		String op = "";
		StringBuilder json1 = new StringBuilder();
		json1.append('{');json1.append('"');json1.append("Data");json1.append('"');json1.append(':');json1.append('[');
		for(int i=0;i<data.size();i++)
		{
			json1.append('{');
			// ID, CompanyID and both reminders are parsed as ints, so a null or non-numeric value
			// throws NumberFormatException and nothing is returned.
			json1.append('"');json1.append("ProjectID");json1.append('"');json1.append(':');json1.append(Integer.parseInt(data.get(i).getID()));json1.append(",");
			json1.append('"');json1.append("CompanyId");json1.append('"');json1.append(':');json1.append(Integer.parseInt(data.get(i).getCompanyID()));json1.append(",");
			// A null title makes escape return null, which StringBuilder appends as the text null
			// inside the quotes.
			json1.append('"');json1.append("Title");json1.append('"');json1.append(':');json1.append('"');json1.append(escape(data.get(i).getTitle()));json1.append('"');json1.append(",");
			json1.append('"');json1.append("Address");json1.append('"');json1.append(':');json1.append('"');json1.append(escape(data.get(i).getAddress()));json1.append('"');json1.append(",");
			// PMs is always the constant "Admin", whatever the project holds.
			json1.append('"');json1.append("PMs");json1.append('"');json1.append(':');json1.append('"');json1.append("Admin");json1.append('"');json1.append(",");
			json1.append('"');json1.append("DueDate");json1.append('"');json1.append(':');json1.append('"');json1.append(escape(data.get(i).getDueDate()));json1.append('"');json1.append(",");
			json1.append('"');json1.append("AdvanceReminder");json1.append('"');json1.append(':');json1.append(Integer.parseInt(data.get(i).getAdvanceReminder()));json1.append(",");
			json1.append('"');json1.append("PastUnCompleteReminder");json1.append('"');json1.append(':');json1.append(Integer.parseInt(data.get(i).getPastUnCompleteReminder()));
			json1.append('}');
			
			if(i == data.size() -1)
			{
				// lastIndexOf finds the brace closing the last project; cutting it and appending
				// }], restores it and closes the array, so {"Data":[{...} becomes
				// {"Data":[{...}],.
				op = json1.toString().substring(0, json1.toString().lastIndexOf("}"));
				op = op + "}],";
				StringBuilder json2 = new StringBuilder();
				// Total is the list size, so it matches the number of objects written into Data.
				json2.append('"');json2.append("Total");json2.append('"');json2.append(':');json2.append(data.size());json2.append(",");
				json2.append('"');json2.append("AggregateResults");json2.append('"');json2.append(':');json2.append("null");json2.append(",");
				json2.append('"');json2.append("Errors");json2.append('"');json2.append(':');json2.append("null");
				json2.append('}');
				op = op + json2.toString();
			}
			else
			{
				json1.append(",");
			}
		}
		return op;
	}

	// Escapes characters that would break out of a JSON string value; null stays null.
	private static String escape(String value)
	{
		if(value == null)
		{
			return null;
		}
		// Backslashes are replaced first so the backslashes added for quotes and control
		// characters are not doubled again.
		return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
	}
}
