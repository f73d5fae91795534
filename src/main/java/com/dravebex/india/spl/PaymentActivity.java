package com.dravebex.india.spl;

import android.app.Activity;
import com.dravebex.web.contacts.ContactsJSONModel;
import java.util.List;

public class PaymentActivity extends Activity {
	public static List<ContactsJSONModel> pmMainData;
}
