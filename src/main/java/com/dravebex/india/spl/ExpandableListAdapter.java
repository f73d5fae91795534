/*
 * Backs an expandable list in which each contact is a group whose child rows hold editable first
 * name, last name, email, phone and, for the "Vendors" type, company name. Group rows show the
 * name and a caution icon when child 0 lacks a required field. Child rows bind those fields, swap
 * a correct or wrong icon as text changes, and copy edits back into the shared map on focus
 * changes. The static sendContacts then reads child 0 of every group from that same static state.
 * It either posts the batch as JSON on a background task or writes it to the local database, then
 * closes the contacts screen.
 */
package com.dravebex.india.spl;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Adapter over contact rows: each entry of contacts is a group, and contactCollections maps that
 * entry to its child list. Validation, display and sending only ever use child 0 of each group.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

	
	ViewHolder holder=null;
	/**
	 * Static, so the static sendContacts and its tasks can reach the data; each constructor call
	 * replaces all four values for every instance at once.
	 */
	private static Activity context;
	private static Map<ContactsJSONModel, List<ContactsJSONModel>> contactCollections;
	private static List<ContactsJSONModel> contacts;
	/**
	 * "Vendors" adds the company name field, icon and check; any other value gets the project
	 * manager handling in the views.
	 */
	private static String contactType;
	public ExpandableListAdapter(Activity context, List<ContactsJSONModel> contacts,
			Map<ContactsJSONModel, List<ContactsJSONModel>> contactCollections, String contactType) {
		this.context = context;
		this.contactCollections = contactCollections;
		this.contacts = contacts;
		this.contactType = contactType;
	}
	@Override
	public ContactsJSONModel getChild(int groupPosition, int childPosition) {
		// Every group entry must be a key in contactCollections, or get returns null and this
		// throws.
		return contactCollections.get(contacts.get(groupPosition)).get(childPosition);
	}

	/**
	 * Ids equal positions, so an id names a row only while contacts and its child lists keep their
	 * order.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Throws for a group with no key in contactCollections, as getChild does.
		return contactCollections.get(contacts.get(groupPosition)).size();
	}

	@Override
	public ContactsJSONModel getGroup(int groupPosition) {
		return contacts.get(groupPosition);
	}
	/**
	 * Checks child 0 of every group, then sends or stores the whole batch or none of it. online
	 * must be the string "true" to post; any other value writes to the database. type must be
	 * "PMS" or "Vendors"; any other type does nothing. companyID goes through Integer.parseInt, so
	 * a non-numeric value throws NumberFormatException before anything is posted or inserted. With
	 * no groups no check fails: "[]" is posted online, or nothing is inserted offline, and the
	 * screen still closes.
	 */
	public static void sendContacts(String type, String online, String companyID){
		if(online.equals("true")){
			if(type.equals("PMS")){
				Gson gson=new Gson();
				List<ContactsJSONModel> total=new ArrayList();
				boolean isNull=false;
				for(int i=0; i<contacts.size();i++){
					// The company ID is stamped on the model before the check, so the zero test
					// fails a row only when companyID parses to 0. The stamped value stays on the
					// object even if the batch is then rejected.
					contactCollections.get(contacts.get(i)).get(0).setCompanyID(Integer.parseInt(companyID));
					// total holds the same objects as the map, so the JSON reflects edits saved by
					// the focus listeners.
					total.add(contactCollections.get(contacts.get(i)).get(0));
					Log.e("CompanyID", ""+contactCollections.get(contacts.get(i)).get(0).getCompanyID());
					// Nulls are tested first so the empty-string branch never calls equals on
					// null. One failing row sets isNull and blocks the whole batch; the flag is
					// never reset.
					if(contactCollections.get(contacts.get(i)).get(0).getCompanyID()==0 ||contactCollections.get(contacts.get(i)).get(0).getFirstName()==null ||contactCollections.get(contacts.get(i)).get(0).getLastName()==null||contactCollections.get(contacts.get(i)).get(0).getEmail()==null ||contactCollections.get(contacts.get(i)).get(0).getPhone()==null){
						isNull=true;
					}else if(contactCollections.get(contacts.get(i)).get(0).getCompanyID()==0 ||contactCollections.get(contacts.get(i)).get(0).getFirstName().equals("")||contactCollections.get(contacts.get(i)).get(0).getLastName().equals("")||contactCollections.get(contacts.get(i)).get(0).getEmail().equals("")||contactCollections.get(contacts.get(i)).get(0).getPhone().equals("")){
						isNull=true;
					}
				}
				// Serialized even when the batch is rejected, so the JSON is logged either way;
				// Gson writes one object per group in a JSON array.
				String st=gson.toJson(total);
				if(!isNull){
					// postContacts only starts an AsyncTask, so onClose runs at once, before the
					// server answers or any failure toast appears.
					postContacts(st);
					ContactsDetails.getInstance().onClose();
				}else
					Toast.makeText(context, "Some Fields are empty", 500).show();
				Log.e("JSON", st);
					
			}
			else if(type.equals("Vendors")){
				Gson gson=new Gson();
				boolean isNull=false;
				List<ContactsJSONModel> total=new ArrayList();
				
				for(int i=0; i<contacts.size();i++){
					contactCollections.get(contacts.get(i)).get(0).setCompanyID(Integer.parseInt(companyID));
					total.add(contactCollections.get(contacts.get(i)).get(0));
					Log.e("CompanyID", ""+contactCollections.get(contacts.get(i)).get(0).getCompanyID());
					// Same rule as the PMS check, with a company name also required to be non-null
					// and non-empty.
					if(contactCollections.get(contacts.get(i)).get(0).getCompanyID()==0 ||contactCollections.get(contacts.get(i)).get(0).getFirstName()==null ||contactCollections.get(contacts.get(i)).get(0).getLastName()==null||contactCollections.get(contacts.get(i)).get(0).getEmail()==null ||contactCollections.get(contacts.get(i)).get(0).getPhone()==null||contactCollections.get(contacts.get(i)).get(0).getCompanyName()==null){
						isNull=true;
					}else if(contactCollections.get(contacts.get(i)).get(0).getCompanyID()==0 ||contactCollections.get(contacts.get(i)).get(0).getFirstName().equals("")||contactCollections.get(contacts.get(i)).get(0).getLastName().equals("")||contactCollections.get(contacts.get(i)).get(0).getEmail().equals("")||contactCollections.get(contacts.get(i)).get(0).getPhone().equals("")||contactCollections.get(contacts.get(i)).get(0).getCompanyName().equals("")){
						isNull=true;
					}
				}
				String st=gson.toJson(total);
				if(!isNull){
					// Same flow as PMS, but the batch goes to the vendor import path.
					postVendorContacts(st);
					ContactsDetails.getInstance().onClose();
				}else
					Toast.makeText(context, "Some Fields are empty", 500).show();
				Log.e("JSON", st);
			}
		}else{
			if(type.equals("PMS")){
				
					List<ContactsJSONModel> total=new ArrayList();
					boolean isNull=false;
					for(int i=0; i<contacts.size();i++){
						total.add(contactCollections.get(contacts.get(i)).get(0));
						// Offline, a row fails if it already has a nonzero company ID or a null
						// required field. Empty strings are not tested here, so a row with blank
						// fields is still stored.
						if(contactCollections.get(contacts.get(i)).get(0).getCompanyID()!=0 ||contactCollections.get(contacts.get(i)).get(0).getFirstName()==null ||contactCollections.get(contacts.get(i)).get(0).getLastName()==null||contactCollections.get(contacts.get(i)).get(0).getEmail()==null ||contactCollections.get(contacts.get(i)).get(0).getPhone()==null){
							isNull=true;
						}
					}
					if(!isNull){
						// Inserts start only after every row has passed, one call per contact,
						// each with the parsed companyID.
						DatabaseHelper dataBase=new DatabaseHelper(context);
						for(int i=0; i<total.size();i++){
							dataBase.insertPMsContacts(total.get(i).getFirstName(), total.get(i).getLastName(), total.get(i).getEmail(), total.get(i).getPhone(), Integer.parseInt(companyID));
						}
						ContactsDetails.getInstance().onClose();
						// After all inserts, the contacts screen is closed and the main activity's
						// showPeoples is called.
						MainActivity.instance.showPeoples();
					}else
						Toast.makeText(context, "Some Fields oe empty", 500).show();
			}else if(type.equals("Vendors")){
				List<ContactsJSONModel> total=new ArrayList();
				boolean isNull=false;
				for(int i=0; i<contacts.size();i++){
					total.add(contactCollections.get(contacts.get(i)).get(0));
					// As the offline PMS check, with a non-null company name also required.
					if(contactCollections.get(contacts.get(i)).get(0).getCompanyID()!=0 ||contactCollections.get(contacts.get(i)).get(0).getFirstName()==null ||contactCollections.get(contacts.get(i)).get(0).getLastName()==null||contactCollections.get(contacts.get(i)).get(0).getEmail()==null ||contactCollections.get(contacts.get(i)).get(0).getPhone()==null||contactCollections.get(contacts.get(i)).get(0).getCompanyName()==null){
						isNull=true;
					}
				}
				if(!isNull){
					DatabaseHelper dataBase=new DatabaseHelper(context);
					for(int i=0; i<total.size();i++){
						// The vendor insert takes companyID first and company name before phone
						// and email, unlike the PMS insert's order.
						dataBase.insertVendorsContacts(Integer.parseInt(companyID), total.get(i).getFirstName(), total.get(i).getLastName(), total.get(i).getCompanyName(), total.get(i).getPhone(), total.get(i).getEmail());
					}
					ContactsDetails.getInstance().onClose();
					MainActivity.instance.showPeoples();
				}else
					Toast.makeText(context, "Some Fields oe empty", 500).show();
			}
		}
	}
	private static void postVendorContacts(String data ){

		// Runs the request off the main thread. The response is only logged; a failed post gives
		// onPostExecute null, and it tells the user.
		class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

			@Override
			protected String doInBackground(String... params) {
				String result ="";
				try {
					HttpClient httpclient = new DefaultHttpClient();
					// The vendor import path is appended to the value MainActivity.server returns.
					// The body is the JSON string from sendContacts, sent with JSON Accept and
					// Content-type headers.
					HttpPost httpPost = new HttpPost(MainActivity.server(context, "https://contacts-host.example") + "/People/NativeImportVendors");
					StringEntity se = new StringEntity(params[0]);
					httpPost.setEntity(se);
					httpPost.setHeader("Accept", "application/json");
					httpPost.setHeader("Content-type", "application/json");
					HttpResponse httpResponse = httpclient.execute(httpPost);
					// A null content stream yields a literal message instead of null, so
					// onPostExecute shows no failure toast for it.
					InputStream inputStream = httpResponse.getEntity().getContent();
					if(inputStream != null){
						result = convertInputStreamToString(inputStream);}
					else
						result = "Did not work!";
				}catch(Exception e){
					// Any failure is logged, and result becomes null.
					Log.d("InputStream", "" + e.getLocalizedMessage());
					result = null;
				}
				Log.e("result", "" + result);
				// showPeoples is called after every attempt, whether the post succeeded or threw.
				MainActivity.instance.showPeoples();
				return result;
			}
			@Override
			protected void onPreExecute() {
			}
			@Override
			protected void onPostExecute(String result) {
				// Only a null result, which comes from an exception, is reported. Any response
				// body, including an error page from the server, counts as sent.
				if(result == null)
					Toast.makeText(context, "Contacts not sent", Toast.LENGTH_LONG).show();
			}
		}
		SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();
		sendPostReqAsyncTask.execute(data);
	}


	/**
	 * Joins the lines returned by readLine, which drops line breaks: a body of "a\nb" becomes
	 * "ab". The stream is closed only when reading ends without an exception.
	 */
	private static String convertInputStreamToString(InputStream inputStream) throws IOException{
		BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		while((line = bufferedReader.readLine()) != null){
			result += line;
		}
		inputStream.close();
		return result;
	}
	/**
	 * The same task as postVendorContacts, posting to the project manager import path instead.
	 */
	private static void postContacts(String data ){

		class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

			@Override
			protected String doInBackground(String... params) {
				String result ="";
				try {
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(MainActivity.server(context, "https://contacts-host.example") + "/People/NativeImportProjectManagers");
					StringEntity se = new StringEntity(params[0]);
					httpPost.setEntity(se);
					httpPost.setHeader("Accept", "application/json");
					httpPost.setHeader("Content-type", "application/json");
					HttpResponse httpResponse = httpclient.execute(httpPost);
					InputStream inputStream = httpResponse.getEntity().getContent();
					if(inputStream != null){
						result = convertInputStreamToString(inputStream);}
					else
						result = "Did not work!";
				}catch(Exception e){
					Log.d("InputStream", "" + e.getLocalizedMessage());
					// A null result is what onPostExecute treats as a failed send.
					result = null;
				}
				Log.e("result", "" + result);
				MainActivity.instance.showPeoples();
				return result;
			}
			@Override
			protected void onPreExecute() {
			}
			@Override
			protected void onPostExecute(String result) {
				if(result == null)
					Toast.makeText(context, "Contacts not sent", Toast.LENGTH_LONG).show();
			}
		}
		SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();
		sendPostReqAsyncTask.execute(data);
	}
	@Override
	public int getGroupCount() {
		// One group per entry of contacts; each must also be a key in contactCollections.
		return contacts.size();
	}
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * The label is first and last name joined by a tab, with a null name shown as empty. The
	 * caution icon is judged from child 0 in contactCollections, the object the focus listeners
	 * and sendContacts use, not from the group object.
	 */
	@Override
	public View getGroupView(int groupPosition, 
			boolean isExpanded, View convertView, ViewGroup parent) {
		String firstName=null;
		String lastName=null;
		if(getGroup(groupPosition).getFirstName()==null)
			firstName="";
		else
			firstName=getGroup(groupPosition).getFirstName();
		if(getGroup(groupPosition).getLastName()==null)
			lastName="";
		else
			lastName=getGroup(groupPosition).getLastName();
		String contactName =firstName+"\t"+lastName;
		// Only a fresh view is inflated; a recycled convertView is reused and just rebound below.
		if (convertView == null) {
			LayoutInflater inf = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inf.inflate(R.layout.group_item, null);
		}
		TextView item = (TextView) convertView.findViewById(R.id.laptop);
		ImageView caust=(ImageView) convertView.findViewById(R.id.caustion);
		// Vendors add company name to the required set. INVISIBLE, unlike GONE, keeps the icon's
		// space in the row.
		if(contactType.equals("Vendors")){
			if(contactCollections.get(contacts.get(groupPosition)).get(0).getFirstName()==null ||contactCollections.get(contacts.get(groupPosition)).get(0).getLastName()==null ||contactCollections.get(contacts.get(groupPosition)).get(0).getEmail()==null ||contactCollections.get(contacts.get(groupPosition)).get(0).getPhone()==null ||contactCollections.get(contacts.get(groupPosition)).get(0).getCompanyName()==null)
				caust.setVisibility(View.VISIBLE);
			else if(contactCollections.get(contacts.get(groupPosition)).get(0).getFirstName().equals("") ||contactCollections.get(contacts.get(groupPosition)).get(0).getLastName().equals("") ||contactCollections.get(contacts.get(groupPosition)).get(0).getEmail().equals("") ||contactCollections.get(contacts.get(groupPosition)).get(0).getPhone().equals("") ||contactCollections.get(contacts.get(groupPosition)).get(0).getCompanyName().equals(""))
				caust.setVisibility(View.VISIBLE);
			else
				caust.setVisibility(View.INVISIBLE);
				
		}
		else{
			if(contactCollections.get(contacts.get(groupPosition)).get(0).getFirstName()==null ||contactCollections.get(contacts.get(groupPosition)).get(0).getLastName()==null ||contactCollections.get(contacts.get(groupPosition)).get(0).getEmail()==null ||contactCollections.get(contacts.get(groupPosition)).get(0).getPhone()==null )
				caust.setVisibility(View.VISIBLE);
			else if(contactCollections.get(contacts.get(groupPosition)).get(0).getFirstName().equals("") ||contactCollections.get(contacts.get(groupPosition)).get(0).getLastName().equals("") ||contactCollections.get(contacts.get(groupPosition)).get(0).getEmail().equals("") ||contactCollections.get(contacts.get(groupPosition)).get(0).getPhone().equals("") )
				caust.setVisibility(View.VISIBLE);
			else
				caust.setVisibility(View.INVISIBLE);
			Log.e("Email", ""+contactCollections.get(contacts.get(groupPosition)).get(0).getEmail());
			Log.e("FirstName", ""+contactCollections.get(contacts.get(groupPosition)).get(0).getFirstName());
			Log.e("LastName", ""+contactCollections.get(contacts.get(groupPosition)).get(0).getLastName());
			Log.e("Phone", ""+contactCollections.get(contacts.get(groupPosition)).get(0).getPhone());
		}
		item.setText(contactName);
		return convertView;
	}
	/**
	 * Binds one child's fields and sets each status icon from the bound text. Text watchers then
	 * redraw an icon on every change. Focus listeners copy text of two or more characters into the
	 * contact and store it back at the same group and child position. Text of zero or one
	 * character is never copied, so clearing a field leaves the model's old value in place.
	 */
	@Override
	public View getChildView(final int groupPosition,final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// This row's holder, which its listeners keep; the field would point at the row bound last.
		final ViewHolder holder;
		LayoutInflater inflater = context.getLayoutInflater();
		Log.e("Group", ""+groupPosition);
		Log.e("Child", ""+childPosition);
		// A fresh row gets a new holder stored in the view's tag; recycled rows take it back from
		// the tag. companyName is looked up and shown only when the row is created for the Vendors
		// type.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.child_item, null);
			holder = new ViewHolder();
			holder.FirstName=(EditText) convertView.findViewById(R.id.editText1);
			holder.Email=(EditText) convertView.findViewById(R.id.editText4);
			holder.Phone=(EditText) convertView.findViewById(R.id.editText3);
			holder.LastName=(EditText) convertView.findViewById(R.id.editText2);
			holder.firstIcon=(ImageButton) convertView.findViewById(R.id.imageButton1);
			holder.lastIcon=(ImageButton) convertView.findViewById(R.id.imageButton2);
			holder.phoneIcon=(ImageButton) convertView.findViewById(R.id.imageButton3);
			holder.emailIcon=(ImageButton) convertView.findViewById(R.id.imageButton4);
			if(contactType.equals("Vendors")){
				holder.companyName=(EditText) convertView.findViewById(R.id.editText5);
				holder.companyName.setVisibility(View.VISIBLE);
			}
			convertView.setTag(holder);
		}else 
			holder = (ViewHolder) convertView.getTag();
		
		
		// Final so the listeners below can write into this exact object.
		final ContactsJSONModel contact = getChild(groupPosition, childPosition);
		holder.FirstName.setText(contact.getFirstName());
		holder.LastName.setText(contact.getLastName());
		holder.Email.setText(contact.getEmail());
		holder.Phone.setText(contact.getPhone());
		if(contactType.equals("Vendors")){
			// The company icon is looked up and shown on every bind rather than stored when the
			// row is created.
			holder.companyIcon=(ImageButton) convertView.findViewById(R.id.imageButton6);
			holder.companyIcon.setVisibility(View.VISIBLE);
			holder.companyName.setText(contact.getCompanyName());
			// Icons read the EditText after setText, so a null model value shows as empty text and
			// gets the wrong icon.
			if(holder.companyName.getText().toString().equals(""))
				holder.companyIcon.setImageResource(R.drawable.wrong);
			else
				holder.companyIcon.setImageResource(R.drawable.correct);
			holder.companyName.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if(holder.companyName.getText().toString().equals(""))
						holder.companyIcon.setImageResource(R.drawable.wrong);
					else
						holder.companyIcon.setImageResource(R.drawable.correct);
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}
				@Override
				public void afterTextChanged(Editable s) {
				}
			});	
			holder.companyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					// Only text longer than one character is saved into the model.
					if(holder.companyName.getText().toString().length()>1){
						contact.setCompanyName(holder.companyName.getText().toString());
						// set puts the same object back at its position, so the list in the map,
						// which sendContacts and getGroupView read, holds the edit.
						contactCollections.get(contacts.get(groupPosition)).set(childPosition,contact);
					}
				}
			});
		}
	
	if(holder.FirstName.getText().toString().equals(""))
	holder.firstIcon.setImageResource(R.drawable.wrong);
	else
	holder.firstIcon.setImageResource(R.drawable.correct);
	// Watchers only toggle the icon; the model changes only through the focus listeners below.
	holder.FirstName.addTextChangedListener(new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if(holder.FirstName.getText().toString().equals(""))
			holder.firstIcon.setImageResource(R.drawable.wrong);
			else
				holder.firstIcon.setImageResource(R.drawable.correct);
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}
		@Override
		public void afterTextChanged(Editable s) {
		}
	});	
	if(holder.LastName.getText().toString().equals(""))
		holder.lastIcon.setImageResource(R.drawable.wrong);
		else
			holder.lastIcon.setImageResource(R.drawable.correct);
	holder.LastName.addTextChangedListener(new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if(holder.LastName.getText().toString().equals(""))
				holder.lastIcon.setImageResource(R.drawable.wrong);
			else
				holder.lastIcon.setImageResource(R.drawable.correct);
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}
		@Override
		public void afterTextChanged(Editable s) {
		}
	});	
	if(holder.Email.getText().toString().equals(""))
		holder.emailIcon.setImageResource(R.drawable.wrong);
		else
			holder.emailIcon.setImageResource(R.drawable.correct);
	holder.Email.addTextChangedListener(new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if(holder.Email.getText().toString().equals(""))
				holder.emailIcon.setImageResource(R.drawable.wrong);
			else
				holder.emailIcon.setImageResource(R.drawable.correct);
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}
		@Override
		public void afterTextChanged(Editable s) {
		}
	});
	if(holder.Phone.getText().toString().equals(""))
		holder.phoneIcon.setImageResource(R.drawable.wrong);
		else
			holder.phoneIcon.setImageResource(R.drawable.correct);
	holder.Phone.addTextChangedListener(new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if(holder.Phone.getText().toString().equals(""))
				holder.phoneIcon.setImageResource(R.drawable.wrong);
			else
				holder.phoneIcon.setImageResource(R.drawable.correct);
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}
		@Override
		public void afterTextChanged(Editable s) {
		}
	});	
		// hasFocus is not checked, so the save runs both when the field gains focus and when it
		// loses it.
		holder.Phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(holder.Phone.getText().toString().length()>1){
					contact.setPhone(holder.Phone.getText().toString());
					contactCollections.get(contacts.get(groupPosition)).set(childPosition,contact);
				}
			}
		});
		holder.Email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(holder.Email.getText().toString().length()>1){
					contact.setEmail(holder.Email.getText().toString());
					contactCollections.get(contacts.get(groupPosition)).set(childPosition,contact);
				}
			}
		});
		holder.FirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(holder.FirstName.getText().toString().length()>1){
					contact.setFirstName(holder.FirstName.getText().toString());
					contactCollections.get(contacts.get(groupPosition)).set(childPosition,contact);
				}
			}
		});
		holder.LastName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(holder.LastName.getText().toString().length()>1){
						contact.setLastName(holder.LastName.getText().toString());
						contactCollections.get(contacts.get(groupPosition)).set(childPosition,contact);
				}
			}
		});
		return convertView;
	}
	/**
	 * Views of one child row, kept in the row's tag so a recycled row skips the findViewById
	 * lookups.
	 */
	private class ViewHolder {
		EditText FirstName;
		EditText LastName;
		EditText Phone;
		EditText Email;
		EditText companyName;
		ImageButton submit;
		ImageButton firstIcon;
		ImageButton lastIcon;
		ImageButton phoneIcon;
		ImageButton emailIcon;
		ImageButton companyIcon;
	}
}
