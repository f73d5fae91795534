/*
 * Backs an expandable list of imported contacts. Each contact is a group row that shows the name
 * and a caution icon, with one child row of edit fields. The child row writes edits back into the
 * shared contact list when a field's focus changes. The constructor stores the activity, list and
 * type in static fields, so the static sendContacts reads the list of the newest adapter and must
 * not run before one exists. sendContacts checks every contact, then opens PaymentActivity, posts
 * JSON in the background or inserts into the local database, depending on the online flag and on
 * the "PMS" or "Vendors" type.
 */
package com.dravebex.india.spl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravebex.database.DatabaseHelper;
import com.dravebex.web.contacts.ContactsJSONModel;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class TestExpandableList extends BaseExpandableListAdapter {

	/**
	 * Static, so every instance and the static send methods share one activity, list and type;
	 * building a new adapter replaces all three for everyone.
	 */
	private static Activity context;
	private static List<ContactsJSONModel> contacts;
	private static String contactType;
	ViewHolder holder = null;

	/**
	 * The list is stored by reference, so the edits made through the child rows are what
	 * sendContacts later validates and sends.
	 */
	public TestExpandableList(Activity context,
			ArrayList<ContactsJSONModel> contacts,String contactType) {
		TestExpandableList.context = context;
		TestExpandableList.contacts = contacts;
		TestExpandableList.contactType=contactType;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		// Each contact has exactly one child, the edit row, and getChild returns the same contact
		// as its group.
		return 1;
	}

	@Override
	public ContactsJSONModel getGroup(int groupPosition) {
		return contacts.get(groupPosition);
	}


	
	
	/**
	 * online must equal "true" to take the network paths; any other value takes the database
	 * paths. Any type other than "PMS" or "Vendors" does nothing. companyID is parsed as an int on
	 * the online vendor path and when saving offline, so a non-numeric value throws
	 * NumberFormatException there.
	 */
	public static void sendContacts(String type, String online, String companyID) {
		if(online.equals("true")){
			if(type.equals("PMS")){
				Gson gson = new Gson();
				// One incomplete contact blocks the whole batch; the loop keeps going, but the
				// flag is never reset to false.
				boolean isNull = false;
				for(int i=0; i<contacts.size(); i++){
					if(contacts.get(i).getFirstName() == null|| 
							contacts.get(i).getLastName() == null||contacts.get(i).getEmail() == null||
							contacts.get(i).getPhone() == null){
						
						isNull = true;
					}
					else{
							// Reached only when all four values are non-null, so isEmpty is never
							// called on null here.
							if(contacts.get(i).getFirstName().isEmpty()|| 
									contacts.get(i).getLastName().isEmpty()||contacts.get(i).getEmail().isEmpty()||
									contacts.get(i).getPhone().isEmpty()){
								
							isNull = true;
						}
					}
				}
				// Serialized before the check, so the JSON is logged even when the batch is
				// rejected.
				String st = gson.toJson(contacts);
				Log.e("TestExp", st);
				if(isNull){
					// Nothing is changed or closed, so the user can fix the rows marked with the
					// caution icon and send again.
					Toast.makeText(context, "Some Fields are empty", 500).show();
				}
				else{
					// With an empty list nothing is rejected and no payment screen opens, but the
					// contact dialog is still closed below.
					if(contacts.size() >0){
						Intent paymentActivity = new Intent(context, PaymentActivity.class);
						paymentActivity.putExtra("data", ""+st);
						paymentActivity.putExtra("cid", companyID);
						paymentActivity.putExtra("pmsize", contacts.size());
						context.startActivity(paymentActivity);
						// Set after startActivity. The list object itself is handed over, so
						// PaymentActivity sees the same instances this adapter edits.
						PaymentActivity.pmMainData = contacts;
						context.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
					}
					ContactsDetails.getInstance().onClose();
					
				}
				
				
				Log.e("JSON",st);
				
			}
			else if(type.equals("Vendors")){
				Gson gson = new Gson();
				boolean isNull = false;
				for(int i=0; i<contacts.size(); i++){
					// Every contact is stamped with the caller's company ID before the check. For
					// example, "42" gives each contact 42 and passes that part of the check, while
					// "0" marks every vendor incomplete.
					contacts.get(i).setCompanyID(Integer.parseInt(companyID));
					if(contacts.get(i).getCompanyID() ==0|| contacts.get(i).getFirstName() == null|| 
							contacts.get(i).getLastName() == null||contacts.get(i).getEmail() == null||
							contacts.get(i).getPhone() == null || contacts.get(i).getCompanyName() == null){
						
						isNull = true;
					}
					else
					{
						if(contacts.get(i).getCompanyID() ==0|| contacts.get(i).getFirstName().isEmpty()|| 
								contacts.get(i).getLastName().isEmpty()||contacts.get(i).getEmail().isEmpty()||
								contacts.get(i).getPhone().isEmpty() || contacts.get(i).getCompanyName().isEmpty()){
							isNull = true;
						}
						
					}
					
				}
				String st = gson.toJson(contacts);
				
				if(isNull){
					Toast.makeText(context, "Some Fields are empty", 500).show();
					
				}else{
					// The post runs asynchronously, so the dialog closes before the server
					// answers; a failure shows up only as the task's toast.
					postVendorContacts(st);
					ContactsDetails.getInstance().onClose();
				}
				
			}
		}
		else
		{
			if(type.equals("PMS")){
				boolean isNull = false;
				DatabaseHelper dataBase;
				for(int i=0; i<contacts.size(); i++){
					// Offline, only null fields are rejected, not empty strings. A contact whose
					// company ID is already non-zero is rejected as well.
					if(contacts.get(i).getCompanyID() !=0|| contacts.get(i).getFirstName() == null|| 
							contacts.get(i).getLastName() == null||contacts.get(i).getEmail() == null||
							contacts.get(i).getPhone() == null){
						isNull = true;
					}
					
					}
				if(isNull){
					Toast.makeText(context, "Some Fields oe empty", 500).show();
				
				}
				else{
					// Rows are inserted one contact at a time with the parsed company ID; after
					// that the dialog closes and the people list refreshes.
					dataBase = new DatabaseHelper(context);
					for(int i=0; i<contacts.size(); i++){
					dataBase.insertPMsContacts(contacts.get(i).getFirstName(), contacts.get(i).getLastName(), contacts.get(i).getEmail(), contacts.get(i).getPhone(), Integer.parseInt(companyID));
					}
					ContactsDetails.getInstance().onClose();
					MainActivity.instance.showPeoples();
				}
			}
			else if(type.equals("Vendors")){
				boolean isNull = false;
				DatabaseHelper dataBase;
				for(int i=0; i<contacts.size(); i++){
					// Same offline rule as the PMS branch, except the company name must also be
					// non-null.
					if(contacts.get(i).getCompanyID() !=0|| contacts.get(i).getFirstName() == null|| 
							contacts.get(i).getLastName() == null||contacts.get(i).getEmail() == null||
							contacts.get(i).getPhone() == null || contacts.get(i).getCompanyName() == null){
						isNull = true;
					}
					
					}
				if(isNull){
					Toast.makeText(context, "Some Fields are empty", 500).show();
				
				}
				else{
					dataBase = new DatabaseHelper(context);
					for(int i=0; i<contacts.size(); i++){
					dataBase.insertVendorsContacts(Integer.parseInt(companyID), contacts.get(i).getFirstName(), contacts.get(i).getLastName(), contacts.get(i).getCompanyName(), contacts.get(i).getPhone(), contacts.get(i).getEmail());	
					}
					ContactsDetails.getInstance().onClose();
					MainActivity.instance.showPeoples();
				}
				
			}
		}	
	}
	
	
	/**
	 * Sends the JSON body from an AsyncTask; the response is only logged, and an exception leaves
	 * the result null, which onPostExecute tells the user. showPeoples runs whether or not the post
	 * succeeded.
	 */
	private static void postVendorContacts(String data) {
		class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {
			@Override
			protected void onPreExecute() {

			}

			@Override
			protected String doInBackground(String... params) {
				// When the response has no content stream, result gets placeholder text, which
				// onPostExecute does not count as a failure.
				String result = "";

				try {

					HttpClient httpclient = new DefaultHttpClient();
					// The base address is whatever MainActivity.server returns for this context
					// and the given default; the import path is appended to it.
					HttpPost httpPost = new HttpPost(
							MainActivity.server(context, "https://contacts-service.example") + "/People/NativeImportVendors");
					StringEntity se = new StringEntity(params[0]);
					httpPost.setEntity(se);
					httpPost.setHeader("Accept", "application/json");
					httpPost.setHeader("Content-type", "application/json");
					HttpResponse httpResponse = httpclient.execute(httpPost);
					InputStream inputStream = httpResponse.getEntity()
							.getContent();
					if (inputStream != null)
						result = convertInputStreamToString(inputStream);
					else
						result = "Did not work!";

				} catch (Exception e) {
					Log.d("InputStream", "" + e.getLocalizedMessage());
					result = null;
				}
				Log.e("result", "" + result);
				MainActivity.instance.showPeoples();
				return result;
			}

			@Override
			protected void onPostExecute(String result) {
				if (result == null)
					Toast.makeText(context, "Contacts not sent", Toast.LENGTH_LONG).show();
			}
		}
		SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();
		sendPostReqAsyncTask.execute(data);

	}
	/**
	 * Joins lines with no separator, because readLine strips the line breaks; a body of "a\nb"
	 * comes back as "ab". Reading blocks until the stream ends.
	 */
	private static String convertInputStreamToString(InputStream inputStream)
			throws IOException {
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		while ((line = bufferedReader.readLine()) != null)
			result += line;
		inputStream.close();

		return result;

	}
	/**
	 * Same request shape as postVendorContacts but to the project-managers endpoint; the response
	 * is read and dropped, and a failed post is told to the user.
	 */
	private static void postContacts(String data) {
		class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {
			@Override
			protected void onPreExecute() {

			}

			@Override
			protected String doInBackground(String... params) {
				// Never set to the body. It stays empty on success and becomes null only when the
				// request throws, so onPostExecute shows its toast only for exceptions.
				String result = "";
				try {

					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(MainActivity.server(context, "https://contacts-service.example") + "/People/NativeImportProjectManagers");
					StringEntity se = new StringEntity(params[0]);
					httpPost.setEntity(se);
					  httpPost.setHeader("Accept", "application/json");
					  httpPost.setHeader("Content-type", "application/json");
					HttpResponse httpResponse = httpclient.execute(httpPost);
					InputStream inputStream = httpResponse.getEntity()
							.getContent();
					if (inputStream != null)
						convertInputStreamToString(inputStream);

				} catch (Exception e) {
					result = null;
				}
				// Called after the request finishes or throws, before the result goes to
				// onPostExecute.
				MainActivity.instance.showPeoples();
				return result;
			}

			@Override
			protected void onPostExecute(String result) {
				if (result == null)
					Toast.makeText(context, "Contacts not sent", Toast.LENGTH_LONG).show();
			}

		}
		SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();
		sendPostReqAsyncTask.execute(data);
		
	}
	

	@Override
	public int getGroupCount() {
		// One group per contact, read from the shared static list, so the count follows the list
		// given to the newest adapter.
		return contacts.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Group ids are group positions and child ids are child positions, as getGroupId and
		// getChildId return them.
		return true;
	}


	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Caches one child row's views in the row's tag, so a recycled row skips the findViewById
	 * lookups. companyName is filled only for Vendors, and companyIcon is looked up again on each
	 * bind.
	 */
	private class ViewHolder {
		EditText FirstName;
		EditText LastName;
		EditText Email;
		EditText Phone;
		EditText companyName;
		
		ImageButton firstIcon;
		ImageButton lastIcon;
		ImageButton phoneIcon;
		ImageButton emailIcon;
		ImageButton submit;
		ImageButton companyIcon;
	}
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String first, last;
		// Null names show as empty. A contact with only a first name "Ann" displays as "Ann"
		// followed by a tab.
		if(getGroup(groupPosition).getFirstName() == null){
			first ="";
		}
		else{
			first = getGroup(groupPosition).getFirstName();
		}
		if(getGroup(groupPosition).getLastName()==null){
			last = "";
		}
		else{
			last = getGroup(groupPosition).getLastName();
		}
		String contactName = first + "\t"
				+ last;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.group_item, null);
		}
		TextView item = (TextView) convertView.findViewById(R.id.laptop);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.caustion);
		// Caution icon is shown while any required field is missing
		if(contactType.equals("Vendors")){
			ContactsJSONModel contact = contacts.get(groupPosition);
			if(contact.getFirstName() ==null || contact.getLastName()==null || contact.getEmail()==null|| contact.getPhone()==null || contact.getCompanyName()==null){
				imageView.setVisibility(View.VISIBLE);
			}else{
				if(contact.getFirstName().isEmpty() || contact.getLastName().isEmpty() || contact.getEmail().isEmpty()|| contact.getPhone().isEmpty() || contact.getCompanyName().isEmpty()){
					imageView.setVisibility(View.VISIBLE);
				}else
				imageView.setVisibility(View.INVISIBLE);
			}
		}else{
			ContactsJSONModel contact = contacts.get(groupPosition);
			if(contact.getFirstName() ==null || contact.getLastName()==null || contact.getEmail()==null|| contact.getPhone()==null){
				imageView.setVisibility(View.VISIBLE);
			}else{
				if(contact.getFirstName().isEmpty() || contact.getLastName().isEmpty() || contact.getEmail().isEmpty()|| contact.getPhone().isEmpty()){
					imageView.setVisibility(View.VISIBLE);
				}else
				imageView.setVisibility(View.INVISIBLE);
			}
			
			Log.e("Email",""+contacts.get(groupPosition).getEmail());
			Log.e("FirstName",""+contacts.get(groupPosition).getFirstName());
			Log.e("LastName",""+contacts.get(groupPosition).getLastName());
			Log.e("Phone",""+contacts.get(groupPosition).getPhone());
		}
		
		item.setText(contactName);

		return convertView;
	}

	@Override
	public ContactsJSONModel getChild(int groupPosition, int childPosition) {
		return contacts.get(groupPosition);
	}

	@Override
	public View getChildView(final int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// This row's holder, which its listeners keep; the field would point at the row bound last.
		final ViewHolder holder;
		// The child row edits the same object as its group, since getChild returns the group's
		// contact.
		final ContactsJSONModel contact = getChild(groupPosition, childPosition);
		LayoutInflater inflater = context.getLayoutInflater();
		Log.e("Group", ""+groupPosition);
		Log.e("Child", ""+childPosition);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.child_item, null);
			holder = new ViewHolder();

			holder.FirstName = (EditText) convertView
					.findViewById(R.id.editText1);
			holder.Email = (EditText) convertView
					.findViewById(R.id.editText4);
			holder.Phone = (EditText) convertView
					.findViewById(R.id.editText3);
			holder.LastName = (EditText) convertView
					.findViewById(R.id.editText2);
			holder.firstIcon = (ImageButton) convertView
					.findViewById(R.id.imageButton1);
			holder.lastIcon = (ImageButton) convertView
					.findViewById(R.id.imageButton2);
			holder.phoneIcon = (ImageButton) convertView
					.findViewById(R.id.imageButton3);
			holder.emailIcon = (ImageButton) convertView
					.findViewById(R.id.imageButton4);
			
				// The company field is looked up only when the row is first inflated; a recycled
				// row reuses the holder's reference.
				if(contactType.equals("Vendors")){
					holder.companyName = (EditText) convertView
					.findViewById(R.id.editText5);
					holder.companyName.setVisibility(View.VISIBLE);
				}
			
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.FirstName.setText(contact.getFirstName());
		holder.LastName.setText(contact.getLastName());
		holder.Email.setText(contact.getEmail());
		holder.Phone.setText(contact.getPhone());
		if(contactType.equals("Vendors")){
			holder.companyIcon = (ImageButton) convertView
			.findViewById(R.id.imageButton6);
			holder.companyIcon.setVisibility(View.VISIBLE);
			holder.companyName.setText(contact.getCompanyName());
			// The icon shows wrong for an empty field and correct otherwise, both at bind time and
			// on every edit through the watcher below.
			if(holder.companyName.getText().toString().equals("")){
				holder.companyIcon.setImageResource(R.drawable.wrong);
			}
			else{
				holder.companyIcon.setImageResource(R.drawable.correct);
			}
			holder.companyName.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
					if (holder.companyName.getText().toString().equals("")) {
						holder.companyIcon.setImageResource(R.drawable.wrong);
					}

					else {
						holder.companyIcon.setImageResource(R.drawable.correct);
					}

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
			holder.companyName.setOnFocusChangeListener(new OnFocusChangeListener() {
				
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					// Typed text reaches the model only when focus changes and the text is longer
					// than one character. Clearing the field, or leaving one letter, keeps the old
					// company name in the list.
					if(holder.companyName.getText().toString().length()>1){
						contacts.get(groupPosition).setCompanyName(holder.companyName.getText().toString());
					}
					
				}
			});
			
		}
		
		
		
		
		// The same empty or non-empty icon rule as the company field applies here to the first
		// name, then to the last name, email and phone in turn.
		if (holder.FirstName.getText().toString().equals("")) {
			holder.firstIcon.setImageResource(R.drawable.wrong);
		}

		else {
			holder.firstIcon.setImageResource(R.drawable.correct);
		}

		holder.FirstName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (holder.FirstName.getText().toString().equals("")) {
					holder.firstIcon.setImageResource(R.drawable.wrong);
				}

				else {
					holder.firstIcon.setImageResource(R.drawable.correct);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		
		
		
		
		
		
		if (holder.LastName.getText().toString().equals("")) {
			holder.lastIcon.setImageResource(R.drawable.wrong);
		}

		else {
			holder.lastIcon.setImageResource(R.drawable.correct);
		}

		holder.LastName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (holder.LastName.getText().toString().equals("")) {
					holder.lastIcon.setImageResource(R.drawable.wrong);
				}

				else {
					holder.lastIcon.setImageResource(R.drawable.correct);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		
		
		
		
		
		if (holder.Email.getText().toString().equals("")) {
			holder.emailIcon.setImageResource(R.drawable.wrong);
		}

		else {
			holder.emailIcon.setImageResource(R.drawable.correct);
		}

		holder.Email.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (holder.Email.getText().toString().equals("")) {
					holder.emailIcon.setImageResource(R.drawable.wrong);
				}

				else {
					holder.emailIcon.setImageResource(R.drawable.correct);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		
		
		
		
		if (holder.Phone.getText().toString().equals("")) {
			holder.phoneIcon.setImageResource(R.drawable.wrong);
		}

		else {
			holder.phoneIcon.setImageResource(R.drawable.correct);
		}

		holder.Phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (holder.Phone.getText().toString().equals("")) {
					holder.phoneIcon.setImageResource(R.drawable.wrong);
				}

				else {
					holder.phoneIcon.setImageResource(R.drawable.correct);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		
		// Each focus listener replaces the one set on an earlier bind, so the captured
		// groupPosition is that of the latest bind. A phone of "5" is ignored, while "55" is
		// stored.
		holder.Phone.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(holder.Phone.getText().toString().length()>1){
					contacts.get(groupPosition).setPhone(holder.Phone.getText().toString());
				}
				
			}
		});
		holder.Email.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(holder.Email.getText().toString().length()>1){
					contacts.get(groupPosition).setEmail(holder.Email.getText().toString());
				}
				
			}
		});
		// Name fields follow the same more-than-one-character rule, so a single initial typed as a
		// first name is never saved to the contact.
		holder.FirstName.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(holder.FirstName.getText().toString().length()>1){
					contacts.get(groupPosition).setFirstName(holder.FirstName.getText().toString());
				}
				
			}
		});
		holder.LastName.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(holder.LastName.getText().toString().length()>1){
					contacts.get(groupPosition).setLastName(holder.LastName.getText().toString());
				}
				
			}
		});
		
		
		return convertView;
	}

}
