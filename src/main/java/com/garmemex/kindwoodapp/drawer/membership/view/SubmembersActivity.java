/*
 * Shows and edits the submember list kept in the static UIUtility.subMemberList, which outlives
 * this screen. onCreate creates that list only if it is absent, reads an optional "limit" extra,
 * then finds the views, wires the toolbar and fills the RecyclerView. The add menu item opens
 * AddSubMemberActivity for a result unless the limit is reached. The SubMember it returns is
 * appended to the shared list and the adapter is rebuilt. Swiping a row left removes it through
 * the adapter and offers a Snackbar undo that restores it at its old index.
 */
package com.garmemex.kindwoodapp.drawer.membership.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.garmemex.kindwoodapp.R;
import com.garmemex.kindwoodapp.commons.ui.BaseActivity;
import com.garmemex.kindwoodapp.drawer.membership.adapters.SubmemberSwipableAdapter;
import com.garmemex.kindwoodapp.drawer.membership.contracts.SubmembersView;
import com.garmemex.kindwoodapp.drawer.membership.https.model.wrappers.submember.SubMember;
import com.garmemex.kindwoodapp.utilities.UIUtility;
import com.garmemex.kindwoodapp.utilities.recyclerviewutils.RecyclerItemTouchHelper;

import java.util.ArrayList;

public class SubmembersActivity extends BaseActivity implements SubmembersView,
		RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
	/**
	 * Request code passed to startActivityForResult from the add menu item and matched in
	 * onActivityResult to recognise the add screen's reply.
	 */
	public static int ADD_SUBMEMBER_RC = 997;
	private Toolbar membershipToolbar;
	private RecyclerView submember_RecyclerView;
	private CoordinatorLayout coordinator;
	private TextView no_data_TextView;
	private SubmemberSwipableAdapter mAdapter;
	/**
	 * Largest allowed number of submembers, taken from the "limit" extra; 0, which is also the
	 * value when the extra is missing, means there is no limit.
	 */
	private int limit = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submembers);
		// The list is static and shared, so it may already hold entries from an earlier visit; it
		// is created only when absent so those entries survive.
		if (UIUtility.subMemberList == null) {
			UIUtility.subMemberList = new ArrayList<>();
		}
		limit = getIntent().getIntExtra("limit", 0);
		// initViews must run first because setListeners and setRecyclerViewData use the view
		// fields it assigns.
		initViews();
		setListeners();
		setRecyclerViewData();
	}

	/**
	 * Called again after each add, so the adapter is rebuilt every time while the divider and
	 * touch helper are attached once; the empty label shows when the list has no entries.
	 */
	private void setRecyclerViewData() {
		if (UIUtility.subMemberList.size() > 0) {
			no_data_TextView.setVisibility(View.GONE);
			mAdapter = new SubmemberSwipableAdapter(this, UIUtility.subMemberList);
			RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
			submember_RecyclerView.setLayoutManager(mLayoutManager);
			submember_RecyclerView.setItemAnimator(new DefaultItemAnimator());
			submember_RecyclerView.setAdapter(mAdapter);
			// The touch helper is an item decoration too, so no decoration means neither is set yet.
			if (submember_RecyclerView.getItemDecorationCount() == 0) {
				submember_RecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
				ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
				new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(submember_RecyclerView);
			}
		} else {
			no_data_TextView.setVisibility(View.VISIBLE);
		}
	}

	private void initViews() {
		membershipToolbar = findViewById(R.id.membership_Toolbar);
		submember_RecyclerView = findViewById(R.id.submember_RecyclerView);
		coordinator = findViewById(R.id.coordinator);
		no_data_TextView = findViewById(R.id.no_data_TextView);

		// If the toolbar or the action bar is missing, the NullPointerException is caught and
		// printed, so the screen still opens without hiding the title.
		try {
			setSupportActionBar(membershipToolbar);
			//noinspection ConstantConditions
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	private void setListeners() {
		// The toolbar's navigation icon closes this screen and returns to the caller.
		membershipToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only replies to the add request are handled, and only a RESULT_OK reply adds anything,
		// so a cancelled add leaves the list unchanged.
		if (requestCode == ADD_SUBMEMBER_RC) {
			if (resultCode == RESULT_OK) {
				// The add screen returns the new entry under the "submember" extra; if that extra
				// is missing, a toast is shown and nothing is added.
				SubMember subMember = (SubMember) data.getSerializableExtra("submember");
				if (subMember != null) {
					UIUtility.subMemberList.add(subMember);
					// Rebuilding the adapter also hides the empty label when the first entry is
					// added.
					setRecyclerViewData();
				} else {
					showMessage("Submember not found");
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.add_menu, menu);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_add) {
			// A limit of 0 always opens the add screen; otherwise the screen opens only while the
			// list is shorter than the limit, so limit 2 with 2 entries shows the toast instead.
			if (limit == 0) {
				startActivityForResult(new Intent(this, AddSubMemberActivity.class), ADD_SUBMEMBER_RC);
			} else {
				if (UIUtility.subMemberList.size() < limit) {
					startActivityForResult(new Intent(this, AddSubMemberActivity.class), ADD_SUBMEMBER_RC);
				} else {
					showMessage("Limit exceeded to add member for this category");
				}
			}
		}
		return false;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int position) {
		// Only rows of the swipable adapter are handled; any other holder is ignored.
		if (viewHolder instanceof SubmemberSwipableAdapter.MyViewHolder) {
			// The name, the item and the index are read before removeItem, because after removal
			// that position no longer refers to this entry. For example, swiping position 1 of [A,
			// B, C] saves B and 1, and undo puts B back at index 1.
			String name = UIUtility.subMemberList.get(viewHolder.getAdapterPosition()).getName();
			final SubMember deletedItem = UIUtility.subMemberList.get(viewHolder.getAdapterPosition());
			final int deletedIndex = viewHolder.getAdapterPosition();
			mAdapter.removeItem(viewHolder.getAdapterPosition());
			Snackbar snackbar = Snackbar
					.make(coordinator, name + " removed from list!", Snackbar.LENGTH_LONG);
			snackbar.setAction("UNDO", new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mAdapter.restoreItem(deletedItem, deletedIndex);
					// After the undo restores the item, the empty label is checked again against
					// the shared list's size.
					if (UIUtility.subMemberList.size() > 0) {
						no_data_TextView.setVisibility(View.GONE);
					} else {
						no_data_TextView.setVisibility(View.VISIBLE);
					}
				}
			});
			// The empty label is set from the shared list's size right after removal, so removing
			// the last entry shows it at once.
			if (UIUtility.subMemberList.size() > 0) {
				no_data_TextView.setVisibility(View.GONE);
			} else {
				no_data_TextView.setVisibility(View.VISIBLE);
			}
			snackbar.setActionTextColor(Color.YELLOW);
			snackbar.show();
		}
	}
}
