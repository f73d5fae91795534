/*
 * Drives contact import the way a page does, with all app AsyncTasks held until settle runs them.
 * Each test adds provider rows, opens the list through openContactsScreen, checks every row and
 * goes on to ContactsDetails. It then checks where the contacts end up: the local database when
 * the online flag is "false", or the company server when it is "true", with project managers who
 * go online first passing through PaymentActivity.
 */
package com.dravebex.india.spl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;

import com.dravebex.web.contacts.ContactsActivity;
import com.dravebex.web.contacts.ContactsJSONModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowToast;

import standin.CompanyServer;

/** From openContactsScreen through the contacts list and the details screen to where each branch stores them. */
@RunWith(RobolectricTestRunner.class)
public class ContactsImportTest {

	private CompanyServer server;
	private PausedExecutorService tasks;
	private MainActivity activity;
	private MainActivity.WebAppInterface js;

	/**
	 * The order matters: providers are registered before the app starts, the server address is
	 * written once the activity can reach its preferences, and tasks are held only after start so
	 * the launch itself runs normally.
	 */
	@Before
	public void launch() throws Exception {
		AppRun.registerPhone();
		server = AppRun.companyServer();
		activity = AppRun.start();
		AppRun.pointAt(activity, server.url());
		tasks = AppRun.holdTasks();
		js = AppRun.js(activity);
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Puts a contact into the phone's contacts provider, as the phone's own apps would. */
	void addContact(long id, String first, String last, String phone, String email) {
		put(id, StructuredName.CONTENT_ITEM_TYPE, StructuredName.GIVEN_NAME, first, StructuredName.FAMILY_NAME, last);
		put(id, Phone.CONTENT_ITEM_TYPE, Phone.NUMBER, phone, null, null);
		if (email != null) {
			put(id, Email.CONTENT_ITEM_TYPE, Email.ADDRESS, email, null, null);
		}
	}

	private void put(long id, String type, String column, String value, String column2, String value2) {
		ContentValues row = new ContentValues();
		row.put(Data.CONTACT_ID, id);
		row.put(Data.MIMETYPE, type);
		row.put(column, value);
		if (column2 != null) {
			row.put(column2, value2);
		}
		activity.getContentResolver().insert(Data.CONTENT_URI, row);
	}

	/** Opens the contacts screen as a page does, checks every contact and goes on to the details. */
	ContactsDetails openDetails(String type, String online) {
		js.openContactsScreen("1", type, online);
		Intent toList = shadowOf(activity).getNextStartedActivity();
		ContactsActivity list = Robolectric.buildActivity(ContactsActivity.class, toList).setup().get();
		ListView view = list.findViewById(R.id.listView1);
		shadowOf(view).populateItems();
		for (int i = 0; i < view.getChildCount(); i++) {
			view.getChildAt(i).findViewById(R.id.checkBox1).performClick();
		}
		list.findViewById(R.id.findSelected).performClick();
		Intent toDetails = shadowOf(list).getNextStartedActivity();
		// Confirms that the first openContactsScreen argument reached the details screen as the
		// CompanyID extra.
		assertEquals("1", toDetails.getStringExtra("CompanyID"));
		return Robolectric.buildActivity(ContactsDetails.class, toDetails).setup().get();
	}

	/** Types a company name into the first contact's form and leaves the field, as a user does. */
	static void typeCompanyName(ContactsDetails details, String name) {
		ExpandableListView groups = details.findViewById(R.id.laptop_list);
		groups.expandGroup(0);
		shadowOf(groups).populateItems();
		EditText company = groups.getChildAt(1).findViewById(R.id.editText5);
		company.requestFocus();
		company.setText(name);
		groups.getChildAt(1).findViewById(R.id.editText1).requestFocus();
	}

	@Test
	public void offlineProjectManagersAreStoredAndThePeoplePageReloads() throws Exception {
		addContact(1, "Pat", "Kim", "5550500", "pat@example.com");
		addContact(2, "Sam", "Fox", "5550600", "sam@example.com");
		ContactsDetails details = openDetails("PMS", "false");
		details.findViewById(R.id.button1).performClick();
		// Rows come back in contact order, so index 1 is Sam, the second contact added.
		JsonArray pms = LocalDatabaseTest.data(js.getProjectManagers("1"));
		assertEquals(2, pms.size());
		assertEquals("sam@example.com", pms.get(1).getAsJsonObject().get("Email").getAsString());
		// After an offline save, the details screen reloads the people page through a javascript:
		// URL and finishes.
		assertEquals("javascript:showreloadpeople();", AppRun.lastLoaded(activity));
		assertTrue(details.isFinishing());
	}

	@Test
	public void offlineVendorsKeepTheTypedCompanyName() throws Exception {
		addContact(1, "Val", "Ng", "5550700", "val@example.com");
		ContactsDetails details = openDetails("Vendors", "false");
		typeCompanyName(details, "Ng Paint");
		details.findViewById(R.id.button1).performClick();
		JsonArray vendors = LocalDatabaseTest.data(js.showPeopleVendors());
		assertEquals(1, vendors.size());
		assertEquals("Ng Paint", vendors.get(0).getAsJsonObject().get("CompanyName").getAsString());
		assertEquals("1", vendors.get(0).getAsJsonObject().get("CompanyID").getAsString());
	}

	@Test
	public void anEditStaysWithItsOwnContactWhenTwoAreOpen() throws Exception {
		addContact(1, "Pat", "Kim", "5550500", "pat@example.com");
		addContact(2, "Sam", "Fox", "5550600", "sam@example.com");
		ContactsDetails details = openDetails("PMS", "false");
		// With both groups expanded, the children run header 0, form 0, header 1, form 1, so index
		// 1 is Pat's form and the edit must not reach Sam's row.
		ExpandableListView groups = details.findViewById(R.id.laptop_list);
		groups.expandGroup(0);
		groups.expandGroup(1);
		shadowOf(groups).populateItems();
		EditText first = groups.getChildAt(1).findViewById(R.id.editText1);
		first.requestFocus();
		first.setText("Patricia");
		groups.getChildAt(1).findViewById(R.id.editText2).requestFocus();
		details.findViewById(R.id.button1).performClick();
		JsonArray pms = LocalDatabaseTest.data(js.getProjectManagers("1"));
		assertEquals("Patricia", pms.get(0).getAsJsonObject().get("FirstName").getAsString());
		assertEquals("Sam", pms.get(1).getAsJsonObject().get("FirstName").getAsString());
	}

	@Test
	public void onlineVendorsNotSentAreToldToTheUser() throws Exception {
		addContact(1, "Wes", "Oh", "5550800", "wes@example.com");
		ContactsDetails details = openDetails("Vendors", "true");
		typeCompanyName(details, "Oh Tile");
		// With the server stopped before the click, the send fails once the held task runs in
		// settle.
		server.stop();
		details.findViewById(R.id.button1).performClick();
		AppRun.settle(tasks);
		assertEquals("Contacts not sent", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listAdapterStoresCompleteContactsOfflineAndRefusesEmptyOnes() throws Exception {
		addContact(1, "Pat", "Kim", "5550500", "pat@example.com");
		// an empty email as a phone's provider hands it back: a string of its own, not the literal
		addContact(2, "Sam", "Fox", "5550600", new String(""));
		openDetails("PMS", "false");
		Map<ContactsJSONModel, List<ContactsJSONModel>> children = new LinkedHashMap<>();
		for (ContactsJSONModel contact : ContactsActivity.mainTempContactsList) {
			children.put(contact, new ArrayList<>(Collections.singletonList(contact)));
		}
		// Builds the adapter directly with each selected contact as its own only child, so the
		// static sendContacts calls below work on this selection without the details screen.
		new ExpandableListAdapter(activity, ContactsActivity.mainTempContactsList, children, "PMS");
		ExpandableListAdapter.sendContacts("PMS", "false", "1");
		// Offline storage accepts both contacts, including the one with the empty email.
		assertEquals(2, LocalDatabaseTest.data(js.getProjectManagers("1")).size());

		ExpandableListAdapter.sendContacts("PMS", "true", "1");
		AppRun.settle(tasks);
		assertEquals("Some Fields are empty", ShadowToast.getTextOfLatestToast());
		// Online sending refuses the empty field, so the server keeps the single project manager
		// it starts with; the paid test sees 3 once two are added.
		assertEquals(1, server.rows(1, "ProjectManagers").size());
	}

	@Test
	public void onlineVendorsArePostedToTheServer() throws Exception {
		addContact(1, "Wes", "Oh", "5550800", "wes@example.com");
		ContactsDetails details = openDetails("Vendors", "true");
		typeCompanyName(details, "Oh Tile");
		details.findViewById(R.id.button1).performClick();
		AppRun.settle(tasks);
		assertEquals("Oh Tile", ServerSyncTest.find(server.rows(1, "Vendors"), "Email", "wes@example.com")
				.get("CompanyName").getAsString());
		assertEquals("javascript:showreloadpeople();", AppRun.lastLoaded(activity));
	}

	@Test
	public void aContactWithoutEmailIsNotStored() throws Exception {
		addContact(1, "Pat", "Kim", "5550500", null);
		ContactsDetails details = openDetails("PMS", "false");
		details.findViewById(R.id.button1).performClick();
		// Without an email row the model's email is null; the save is refused with a toast and
		// nothing is stored.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Some Fields"));
		assertEquals(0, LocalDatabaseTest.data(js.getProjectManagers("1")).size());
	}

	/** Online project managers go on to the payment screen, filled in and sent as a user does. */
	PaymentActivity payForTwo() throws Exception {
		addContact(1, "Pat", "Kim", "5550500", "pat2@example.com");
		addContact(2, "Sam", "Fox", "5550600", "sam@example.com");
		ContactsDetails details = openDetails("PMS", "true");
		details.findViewById(R.id.button1).performClick();
		Intent toPayment = shadowOf(details).getNextStartedActivity();
		// Online project managers are not stored directly; the details screen starts
		// PaymentActivity with the count of selected contacts.
		assertEquals(2, toPayment.getIntExtra("pmsize", 0));
		PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, toPayment).setup().get();
		((EditText) payment.findViewById(R.id.editText1)).setText("4111111111111111");
		((EditText) payment.findViewById(R.id.editText2)).setText("40");
		((Spinner) payment.findViewById(R.id.spinner1)).setSelection(5);
		payment.findViewById(R.id.button1).performClick();
		AppRun.settle(tasks);
		return payment;
	}

	@Test
	public void unpaidProjectManagersAreNotAdded() throws Exception {
		PaymentActivity payment = payForTwo();
		// The company server keeps the last payment request it got; with the default payment
		// answer the project managers are not added.
		JsonObject request = server.lastPayment;
		assertEquals("4111111111111111", request.get("ccno").getAsString());
		assertEquals("40", request.get("amount").getAsString());
		// Spinner position 5 was chosen in payForTwo and is sent as expm "06".
		assertEquals("06", request.get("expm").getAsString());
		assertEquals(1, request.get("CompanyID").getAsInt());
		assertEquals("sam@example.com", request.getAsJsonArray("pmlist").get(1).getAsJsonObject().get("Email")
				.getAsString());
		assertEquals(1, server.rows(1, "ProjectManagers").size());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment not completed"));
		assertFalse(payment.isFinishing());
	}

	@Test
	public void paidProjectManagersAreAddedAndThePeoplePageReloads() throws Exception {
		// Makes the server accept every payment, so the two project managers are added to the one
		// already there, giving 3.
		server.payment = request -> true;
		PaymentActivity payment = payForTwo();
		assertEquals(3, server.rows(1, "ProjectManagers").size());
		assertEquals("Fox", ServerSyncTest.find(server.rows(1, "ProjectManagers"), "Email", "sam@example.com")
				.get("LastName").getAsString());
		assertEquals("javascript:showreloadpeople();", AppRun.lastLoaded(activity));
		assertTrue(payment.isFinishing());
	}
}
