/*
 * Reads every contact from the phone's contacts provider into one model each and shows them as a
 * check-box list. When findSelected is clicked, it replaces the static mainTempContactsList with
 * the checked models and then starts ContactsDetails. The boolean array checked matches the
 * contacts list position by position, so the two must be rebuilt together, which onCreate does
 * once. The static list is how the selection reaches the next screen, so it is filled before
 * startActivity is called.
 */
package com.dravebex.web.contacts;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.dravebex.india.spl.ContactsDetails;
import com.dravebex.india.spl.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lists the phone's contacts with a check box each. The checked ones go into mainTempContactsList
 * and on to ContactsDetails with the CompanyID, Type and Online extras this screen was given.
 */
public class ContactsActivity extends Activity {

	/**
	 * Static so that ContactsDetails can read it; each findSelected click puts in a new list
	 * rather than clearing the old one.
	 */
	public static ArrayList<ContactsJSONModel> mainTempContactsList = new ArrayList<ContactsJSONModel>();
	private ArrayList<ContactsJSONModel> contacts;
	/**
	 * Index i says whether contacts.get(i) is checked; recycled rows read and write it, so check
	 * state survives scrolling.
	 */
	private boolean[] checked;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_contacts);
		contacts = readContacts();
		checked = new boolean[contacts.size()];
		ListView list = (ListView) findViewById(R.id.listView1);
		list.setAdapter(new ArrayAdapter<ContactsJSONModel>(this, R.layout.sub_row_list, contacts) {
			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				View row = convertView != null ? convertView
						: getLayoutInflater().inflate(R.layout.sub_row_list, parent, false);
				CheckBox box = (CheckBox) row.findViewById(R.id.checkBox1);
				ContactsJSONModel contact = getItem(position);
				// Removes the listener left by the row's previous position first; otherwise
				// setChecked below would write into that old position's slot.
				box.setOnCheckedChangeListener(null);
				box.setText(contact.getFirstName() + " " + contact.getLastName());
				box.setChecked(checked[position]);
				box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton button, boolean isChecked) {
						checked[position] = isChecked;
					}
				});
				return row;
			}
		});
		findViewById(R.id.findSelected).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mainTempContactsList = new ArrayList<ContactsJSONModel>();
				for (int i = 0; i < contacts.size(); i++) {
					if (checked[i]) {
						mainTempContactsList.add(contacts.get(i));
					}
				}
				Intent details = new Intent(ContactsActivity.this, ContactsDetails.class);
				// Passes this screen's own extras, such as CompanyID, on unchanged to
				// ContactsDetails.
				details.putExtras(getIntent().getExtras());
				startActivity(details);
				// Finishing here takes this list off the back stack, so Back from ContactsDetails
				// does not return to it.
				finish();
			}
		});
	}

	/** One model per contact: its given and family name, phone number and email address. */
	private ArrayList<ContactsJSONModel> readContacts() {
		// Keyed by contact id so that a contact's name, phone and email rows merge into one model;
		// insertion order plus the sort by CONTACT_ID give ascending ids. A second phone or email
		// row for the same contact overwrites the first.
		Map<Long, ContactsJSONModel> byContact = new LinkedHashMap<Long, ContactsJSONModel>();
		Cursor c = getContentResolver().query(Data.CONTENT_URI,
				new String[] { Data.CONTACT_ID, Data.MIMETYPE, Data.DATA1, Data.DATA2, Data.DATA3 }, null, null,
				Data.CONTACT_ID);
		while (c != null && c.moveToNext()) {
			long id = c.getLong(0);
			ContactsJSONModel contact = byContact.get(id);
			if (contact == null) {
				contact = new ContactsJSONModel();
				byContact.put(id, contact);
			}
			String type = c.getString(1);
			if (StructuredName.CONTENT_ITEM_TYPE.equals(type)) {
				// GIVEN_NAME and FAMILY_NAME are the DATA2 and DATA3 columns, and Phone.NUMBER and
				// Email.ADDRESS are DATA1, so getColumnIndex finds them in the projection.
				contact.setFirstName(c.getString(c.getColumnIndex(StructuredName.GIVEN_NAME)));
				contact.setLastName(c.getString(c.getColumnIndex(StructuredName.FAMILY_NAME)));
			} else if (Phone.CONTENT_ITEM_TYPE.equals(type)) {
				contact.setPhone(c.getString(c.getColumnIndex(Phone.NUMBER)));
			} else if (Email.CONTENT_ITEM_TYPE.equals(type)) {
				contact.setEmail(c.getString(c.getColumnIndex(Email.ADDRESS)));
			}
		}
		// A null cursor skips the loop, and the method returns an empty list.
		if (c != null) {
			c.close();
		}
		return new ArrayList<ContactsJSONModel>(byContact.values());
	}
}
