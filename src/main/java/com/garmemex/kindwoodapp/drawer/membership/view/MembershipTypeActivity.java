/*
 * Lists the membership types passed in the "types" extra by their type names and returns the
 * tapped entry to the caller as the "type" extra with RESULT_OK. Leaving through the toolbar's
 * navigation finishes without setting a result, so the caller gets a cancelled result and keeps
 * its earlier choice.
 */
package com.garmemex.kindwoodapp.drawer.membership.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.membertype.MembershipTypeEnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MembershipTypeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView type_ListView;
    private Toolbar membershipToolbar ;
    private MembershipTypeEnt typeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_type);
        initView();
        setListener();
        // Without the extra the list stays empty, so no row can be tapped and no result is set.
        typeList = (MembershipTypeEnt) getIntent().getSerializableExtra("types");
        if(typeList!=null){
            setUIData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView(){
        type_ListView = findViewById(R.id.type_ListView);
        membershipToolbar = findViewById(R.id.membership_Toolbar);
        try {
            setSupportActionBar(membershipToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    void setListener() {
        type_ListView.setOnItemClickListener(this);
        membershipToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private void setUIData(){
        List<String> list = new ArrayList<>();
        // Row i shows the type name of entry i, so a tapped position maps directly back to
        // getSuccess().get(position).
        for(int i = 0; i < typeList.getSuccess().size(); i++) {
            list.add(typeList.getSuccess().get(i).getType());
        }
        ArrayAdapter adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, list);
        type_ListView.setAdapter(adapter);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent returnIntent = new Intent();
        // The cast lets the entry be stored as a Serializable extra; MembershipFormActivity reads
        // it back with getSerializableExtra.
        returnIntent.putExtra("type", (Serializable) typeList.getSuccess().get(position));
        setResult(RESULT_OK,returnIntent);
        finish();
    }
}
