/*
 * Turns the card form into one JSON payment and posts it from a background task. onCreate lists
 * the expiry years and wires the button to pay(); pay() reads the intent's cid, both text fields,
 * both spinners and the shared pmMainData list, serializes them with Gson and starts PayTask,
 * whose result on the UI thread either finishes the screen or shows a toast.
 */
package com.dravebex.india.spl;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dravebex.web.contacts.ContactsJSONModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Pays for the project managers being imported: the card number, amount and expiry go with the
 * company and the contacts (pmMainData) to the billing service. Only a paid answer adds them, which
 * the service does; then the people page reloads and the screen closes.
 */
public class PaymentActivity extends Activity {
	/**
	 * Static and set from outside this class; pay() reads it at click time, so it must hold the
	 * list by then, and under Gson's default settings a null list is left out of the JSON.
	 */
	public static List<ContactsJSONModel> pmMainData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_activity);
		((TextView) findViewById(R.id.textView1)).setText("Project managers to add: "
				+ getIntent().getIntExtra("pmsize", 0));
		ArrayList<YearsModel> list = new ArrayList<YearsModel>();
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		// The range is inclusive at both ends: for current year Y the spinner lists Y, Y+1 up to
		// Y+10, eleven entries.
		for (int year = thisYear; year <= thisYear + 10; year++) {
			YearsModel model = new YearsModel();
			model.setYear("" + year);
			list.add(model);
		}
		// ArrayAdapter labels each entry with toString, which YearsModel returns as the bare year
		// text.
		ArrayYearsModel years = new ArrayYearsModel();
		years.setList(list);
		((Spinner) findViewById(R.id.spinner2)).setAdapter(new ArrayAdapter<YearsModel>(this,
				android.R.layout.simple_spinner_item, years.getList()));
		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pay();
			}
		});
	}

	private void pay() {
		PaymentPmModel payment = new PaymentPmModel();
		// The intent must carry cid as a decimal string; a missing or non-numeric value makes
		// Integer.parseInt throw NumberFormatException before anything is sent.
		payment.setCompanyID(Integer.parseInt(getIntent().getStringExtra("cid")));
		payment.setCcno(((EditText) findViewById(R.id.editText1)).getText().toString());
		// Card number and amount go out exactly as typed; nothing is trimmed or checked here.
		payment.setAmount(((EditText) findViewById(R.id.editText2)).getText().toString());
		payment.setExpm(((Spinner) findViewById(R.id.spinner1)).getSelectedItem().toString());
		// Selected items become text through toString; for spinner2 that is the year string from
		// YearsModel.
		payment.setExpy(((Spinner) findViewById(R.id.spinner2)).getSelectedItem().toString());
		payment.setPmlist(pmMainData);
		new PayTask().execute(new Gson().toJson(payment));
	}

	/**
	 * Posts the JSON off the main thread, then reacts on the UI thread; any exception becomes an
	 * empty string, which the result check treats as unpaid.
	 */
	private class PayTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			try {
				HttpPost httpPost = new HttpPost(MainActivity.server(PaymentActivity.this,
						"https://app-server.example") + "/Billing/NativePayment");
				httpPost.setEntity(new StringEntity(params[0]));
				httpPost.setHeader("Accept", "application/json");
				httpPost.setHeader("Content-type", "application/json");
				HttpResponse response = new DefaultHttpClient().execute(httpPost);
				return EntityUtils.toString(response.getEntity());
			} catch (Exception e) {
				Log.d("Payment", "" + e.getLocalizedMessage());
				return "";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			// Exact, case-sensitive match: a body of "Paid" wrapped in quotes or followed by a
			// newline fails and shows the toast.
			if (result.equals("Paid")) {
				MainActivity.instance.showPeoples();
				finish();
			} else {
				Toast.makeText(PaymentActivity.this, "Payment not completed: the project managers were not added.",
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
