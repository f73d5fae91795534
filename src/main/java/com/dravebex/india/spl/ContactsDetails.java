/*
 * Shows the contacts in ContactsActivity.mainTempContactsList as an expandable list, one group per
 * contact. A button passes the screen's Type, Online and CompanyID intent extras to
 * TestExpandableList.sendContacts. onCreate reads the extras, records itself in the static
 * instance, copies the contacts into groupList and contactCollection, and attaches a
 * TestExpandableList adapter over the static list. A group-click listener keeps at most one group
 * expanded. getInstance and onClose let other code finish this screen while it is alive.
 */
package com.dravebex.india.spl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dravebex.web.contacts.ContactsActivity;
import com.dravebex.web.contacts.ContactsJSONModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactsDetails extends Activity {

    List<ContactsJSONModel> childList;
    Map<ContactsJSONModel, List<ContactsJSONModel>> contactCollection;
    public List<ContactsJSONModel> groupList;
    MyCustomAdapter dataAdapter;
    private LinearLayout mLinearListView;
    /**
     * Holds the position of the group clicked most recently, or -1 before any click; the click
     * listener compares against it.
     */
    private int lastExpandedPosition = -1;
    String type,online,companyID;
    /**
     * Set in onCreate, and cleared in onDestroy, so other classes can reach this screen through
     * getInstance and close it through onClose.
     */
    public static ContactsDetails instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expandable_main);
        instance = this;
        // The launching intent must carry extras; if it has none, getExtras returns null and this
        // line throws.
        type = getIntent().getExtras().getString("Type");
        online=getIntent().getExtras().getString("Online");
        companyID = getIntent().getExtras().getString("CompanyID");
        Log.e("Detai;ls", companyID);

        Button button = (Button) findViewById(R.id.button1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the type, online and companyID values that onCreate stored.
                TestExpandableList.sendContacts(type,online,companyID);
            }
        });
        final ExpandableListView expListView = (ExpandableListView) findViewById(R.id.laptop_list);
        groupList = new ArrayList<ContactsJSONModel>();
        contactCollection = new LinkedHashMap<ContactsJSONModel, List<ContactsJSONModel>>();
        // Each contact becomes a group and also its own one-item child list. If the same object
        // appears twice, the LinkedHashMap keeps one entry while groupList keeps both. The static
        // list is read only here, so later additions to it or removals from it are not copied.
        for (int i = 0; i < ContactsActivity.mainTempContactsList.size(); i++) {
            groupList.add(ContactsActivity.mainTempContactsList.get(i));
            List<ContactsJSONModel> cm = new ArrayList<ContactsJSONModel>();
            cm.add(ContactsActivity.mainTempContactsList.get(i));
            contactCollection.put(groupList.get(i), cm);

        }
         // This adapter reads mainTempContactsList directly, not groupList or contactCollection.
         TestExpandableList listAdapter = new TestExpandableList(
                 this, ContactsActivity.mainTempContactsList, type);
        expListView.setAdapter(listAdapter);

        // keep only one group expanded at a time
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Example: with group 2 open, clicking group 5 collapses 2 and stores 5. Returning
                // false lets the list run its default toggle, so 5 then expands. Clicking 5 again
                // closes it and collapses nothing else.
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    expListView.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
                return false;
            }
        });

    }

    /**
     * Returns null before any onCreate has run and after the current screen is destroyed.
     */
    public static ContactsDetails getInstance() {
        return instance;
    }

    public void onClose() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A destroyed screen is no longer reachable through getInstance.
        if (instance == this)
            instance = null;
    }

    /**
     * Adapter that binds each ContactsJSONModel to a row of four EditText fields inflated from
     * contact_details_test.
     */
    private class MyCustomAdapter extends ArrayAdapter<ContactsJSONModel> {

        private ArrayList<ContactsJSONModel> ContactsJSONModelList;
        LayoutInflater mInflater;
        Activity context;

        public MyCustomAdapter(Activity context, int textViewResourceId,
                               ArrayList<ContactsJSONModel> ContactsJSONModelList) {
            super(context, textViewResourceId, ContactsJSONModelList);
            this.ContactsJSONModelList = ContactsJSONModelList;
            this.context = context;
            // getSystemService here is the enclosing activity's method, used to get the inflater
            // for rows.
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        int len=0;
        @Override
        public int getCount() {

            return ContactsJSONModelList.size();
        }

        @Override
        public ContactsJSONModel getItem(int position) {
            return ContactsJSONModelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is just the position, so ids shift when the list changes.
            return position;
        }

        private class ViewHolder {
            EditText FirstName,LastName,Email,Phone;
        }
        ViewHolder holder = null;
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            Log.v("ConvertView", String.valueOf(position));

            // A row is inflated and its four fields are cached in a ViewHolder tag only when no
            // recycled view is passed in. A recycled row reuses the cached fields.
            if (convertView == null) {

                convertView = mInflater.inflate(R.layout.contact_details_test,
                        null);

                holder = new ViewHolder();

                holder.FirstName = (EditText) convertView.findViewById(R.id.editText1);
                holder.Email = (EditText) convertView.findViewById(R.id.editText4);
                holder.Phone = (EditText) convertView.findViewById(R.id.editText3);
                holder.LastName = (EditText) convertView.findViewById(R.id.editText2);

                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The watcher writes non-empty first-name text into a contact in the list and shows a
            // toast when the field is empty.
            holder.FirstName
                    .addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start,
                                                  int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s,
                                                      int start, int count,
                                                      int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            EditText Caption = holder.FirstName;
                            Log.e("Types",Caption.getText().toString());
                            if(Caption.getText().toString().length() > 0) {
                                ContactsJSONModelList.get(0).setFirstName(Caption.getText().toString());
                            }
                            else {
                                Toast.makeText(getApplicationContext(),"Please enter some value",Toast.LENGTH_SHORT).show();
                            }

                        }
                    });

            // The fields are filled from the contact at this position after the watcher is
            // attached, so these setText calls also fire the watcher.
            ContactsJSONModel contact = ContactsJSONModelList.get(
                    position);
            holder.FirstName.setText(contact.getFirstName());
            holder.LastName.setText(contact.getLastName());
            holder.Email.setText(contact.getEmail());
            holder.Phone.setText(contact.getPhone());
            return convertView;

        }

    }

}
