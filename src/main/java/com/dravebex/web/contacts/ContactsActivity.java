package com.dravebex.web.contacts;

import android.app.Activity;
import java.util.ArrayList;

public class ContactsActivity extends Activity {
	public static ArrayList<ContactsJSONModel> mainTempContactsList = new ArrayList<ContactsJSONModel>();
}
