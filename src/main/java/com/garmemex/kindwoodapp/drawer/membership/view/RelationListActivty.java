/*
 * Lists the relations passed in the "relations" extra by their keys and returns the tapped entry
 * as the "relation" extra with RESULT_OK. It follows the same pattern as the type picker: the list
 * is filled only when the extra is present, and toolbar navigation finishes without a result,
 * which the caller sees as cancelled.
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
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.relation.MembershipRelationEnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RelationListActivty extends BaseActivity implements AdapterView.OnItemClickListener {
    private MembershipRelationEnt membershipRelationEnt;
    private ListView relation_ListView;
    private Toolbar membershipToolbar ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_list_activty);
        initView();
        setListener();
        // A missing extra leaves the list empty, so no row can be tapped and no result is
        // returned.
        membershipRelationEnt = (MembershipRelationEnt) getIntent().getSerializableExtra("relations");
        if(membershipRelationEnt!=null){
            setUIData();
        }
    }

    private void initView(){
        relation_ListView = findViewById(R.id.relation_ListView);
        membershipToolbar = findViewById(R.id.membership_Toolbar);
        try {
            setSupportActionBar(membershipToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    void setListener() {
        relation_ListView.setOnItemClickListener(this);
        membershipToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setUIData(){
        List<String> list = new ArrayList<>();
        // Row i shows the key of entry i, so the position in onItemClick indexes the same entry in
        // getSuccess().
        for(int i = 0; i < membershipRelationEnt.getSuccess().size(); i++) {
            list.add(membershipRelationEnt.getSuccess().get(i).getKey());
        }
        ArrayAdapter adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, list);
        relation_ListView.setAdapter(adapter);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent returnIntent = new Intent();
        // The whole relation entry is returned, not just the key shown in the row.
        returnIntent.putExtra("relation", (Serializable) membershipRelationEnt.getSuccess().get(i));
        setResult(RESULT_OK,returnIntent);
        finish();
    }
}
