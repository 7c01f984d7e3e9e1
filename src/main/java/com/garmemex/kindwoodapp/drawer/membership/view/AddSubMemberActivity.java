/*
 * Collects a sub-member's first name and a relation, then returns them to the calling activity as
 * a "submember" extra with RESULT_OK. On the first resume it asks MemberRelationPresenter for the
 * relation list. That list arrives through setDataList and is cached, so later resumes skip the
 * fetch. Tapping the relation row passes the cached list to RelationListActivty and waits for
 * request code 998. The chosen Success comes back through onActivityResult into selectedRelation.
 * The add button returns a result only after isValidated passes, so getSubmemberEnt always has a
 * relation.
 */
package com.garmemex.kindwoodapp.drawer.membership.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.membership.contracts.AddSubmemberView;
import com.garmemex.kindwoodapp.drawer.membership.contracts.RelationsPresenter;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.relation.MembershipRelationEnt;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.relation.Success;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.submember.SubMember;
import com.garmemex.kindwoodapp.drawer.membership.presenter.MemberRelationPresenter;
import com.garmemex.kindwoodapp.services.context.ContextService;

public class AddSubMemberActivity extends BaseActivity implements AddSubmemberView, View.OnClickListener {

    /**
     * onActivityResult checks for this request code to recognise the relation picker's reply.
     */
    public static int SELECT_RELATION_RC = 998;

    private Toolbar membershipToolbar;
    private EditText fname_Edit_Text;
    private EditText mname_Edit_Text;
    private EditText lname_Edit_Text;
    private Button add_sub_member_Button;
    private RelativeLayout select_relation_RelativeLayout;
    private TextView select_relation_TextView;
    private FrameLayout progressbarFrameLayout;


    private RelationsPresenter relationsPresenter;
    /**
     * Null until the presenter calls setDataList, and while it is null each onResume fetches the
     * list again.
     */
    private MembershipRelationEnt relationListEnt;
    private int relationId =0;

    /**
     * Null until the picker returns a non-null "relation" extra, and isValidated refuses to finish
     * while it is null.
     */
    private Success selectedRelation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sub_member);
        initViews();
        setListeners();
        // The presenter is created here, after the views exist and before onResume, which needs it
        // to call getRelations.
        relationsPresenter = new MemberRelationPresenter(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when returning from the picker, and this check stops a refetch once
        // the list has been stored.
        if (relationListEnt ==null) {
            relationsPresenter.getRelations();
        }
    }

    private void initViews(){
        fname_Edit_Text = findViewById(R.id.fname_Edit_Text);
        mname_Edit_Text = findViewById(R.id.mname_Edit_Text);
        lname_Edit_Text = findViewById(R.id.lname_Edit_Text);
        add_sub_member_Button = findViewById(R.id.add_sub_member_Button);
        select_relation_RelativeLayout = findViewById(R.id.select_relation_RelativeLayout);
        select_relation_TextView = findViewById(R.id.select_relation_TextView);

        membershipToolbar = findViewById(R.id.membership_Toolbar);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        // getSupportActionBar can return null, and the resulting NullPointerException is caught
        // and printed so the title setting is simply skipped.
        try {
            setSupportActionBar(membershipToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setListeners(){
        add_sub_member_Button.setOnClickListener(this);
        select_relation_RelativeLayout.setOnClickListener(this);

        membershipToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {hideProgressBar(progressbarFrameLayout);
    }

    @Override
    public void setDataList(MembershipRelationEnt relationListEnt) {
        this.relationListEnt = relationListEnt;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.select_relation_RelativeLayout:
                Intent relationIntent = new Intent(this, RelationListActivty.class);
                // This hands over whatever list is cached, which is still null if the fetch has
                // not returned yet.
                relationIntent.putExtra("relations", relationListEnt);
                startActivityForResult(relationIntent,SELECT_RELATION_RC);
                break;
            case R.id.add_sub_member_Button:
                // If validation fails, the activity stays open with the field error or toast
                // showing.
                if (isValidated()) {
                    Intent intent=new Intent();
                    intent.putExtra("submember",getSubmemberEnt());
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

    private SubMember getSubmemberEnt() {
        // The first name is paired with the relation's value and key, and this relies on
        // isValidated having already ruled out a null selectedRelation.
        return new SubMember(fname_Edit_Text.getText().toString(),selectedRelation.getValue(),selectedRelation.getKey());
    }

    private boolean isValidated() {

        // Only an exactly empty string fails, so a name of spaces passes; the name is checked
        // before the relation, so each tap shows at most one error.
        if (fname_Edit_Text.getText().toString().equals("")) {
            fname_Edit_Text.requestFocus();
            fname_Edit_Text.setError(ContextService.getInstance().getContext()
                    .getString(R.string.err_field));
            return false;
        }
        if (selectedRelation==null) {
            showMessage("Select Relation");
            return  false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == SELECT_RELATION_RC && resultCode==Activity.RESULT_OK) {
            // A RESULT_OK reply with no relation extra clears any earlier choice and leads to the
            // toast below.
            selectedRelation = (Success) data.getSerializableExtra("relation");
            if (selectedRelation!=null) {
                select_relation_TextView.setText(selectedRelation.getKey());
            }else {
                showMessage("Relation not found");
            }
        }
        // Other request codes and cancelled replies skip the block above and leave the current
        // selection unchanged.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
