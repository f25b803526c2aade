/*
 * Lists ContactModel rows with a checkbox each and reports the checked contacts to a
 * ContactInterface. Checking a row marks its model and appends a copy carrying
 * ReferActivity.messageSMS to the adapter's own contacts list; unchecking clears the mark and
 * removes every copy whose mobile matches, ignoring case. After either change the whole list is
 * passed to contact(). updateList swaps the displayed list and rebinds all rows.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.melnovik.R;
import com.melnovik.activity.ReferActivity;
import com.melnovik.databinding.RowContactsBinding;
import com.melnovik.interfaces.ContactInterface;
import com.melnovik.model.ContactModel;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {
    private List<ContactModel> arlContacts, mFilteredList;
    private Context mContext;
    /**
     * Collects the checked copies and survives updateList, so selections made before a list swap
     * are still reported.
     */
    private List<ContactModel> contacts = new ArrayList<>();
    private ContactInterface contactInterface;

    public ContactsAdapter(Context context, List<ContactModel> arlList, ContactInterface contactInterface) {
        this.mContext = context;
        this.arlContacts = arlList;
        this.mFilteredList = arlList;
        this.contactInterface = contactInterface;
    }

    @NonNull
    @Override
    public ContactsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.row_contacts, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ContactsAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.binding.tvName.setText(arlContacts.get(position).getName());
        holder.binding.tvMobile.setText(arlContacts.get(position).getMobile());

        // Detaching first stops setChecked from firing the listener left by the row this holder
        // showed before, which would add or remove the wrong contact.
        holder.binding.cbContacts.setOnCheckedChangeListener(null);
        // The checked state lives on each model, so a recycled row shows its own contact's state.
        holder.binding.cbContacts.setChecked(arlContacts.get(position).isChecked());
        holder.binding.cbContacts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (holder.binding.cbContacts.isChecked()) {
                    ContactModel model = new ContactModel();
                    arlContacts.get(position).setChecked(true);

                    model.setName(arlContacts.get(position).getName());
                    model.setMobile(arlContacts.get(position).getMobile());
                    model.setChecked(arlContacts.get(position).isChecked());
                    model.setMsg(ReferActivity.messageSMS);

                    contacts.add(model);
                    // The receiver gets the adapter's own list object on each call.
                    contactInterface.contact(contacts);
                } else {
                    new ContactModel();
                    arlContacts.get(position).setChecked(false);

                    // Decrementing i after a removal rechecks the element shifted into slot i.
                    // E.g. [A, A, B] unchecking A: remove at 0 gives [A, B], i returns to 0,
                    // remove again gives [B], then B is kept.
                    for (int i = 0; i < contacts.size(); i++) {
                        if (contacts.get(i).getMobile().equalsIgnoreCase(arlContacts.get(position).getMobile())) {
                            contacts.remove(i);
                            i--;
                        }
                    }

                    contactInterface.contact(contacts);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arlContacts.size();
    }


    /**
     * Only the displayed list is replaced; the collected contacts stay as they are.
     */
    public void updateList(List<ContactModel> arlContacts) {
        this.arlContacts = arlContacts;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowContactsBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
            // Resolved once per inflated row and kept on the holder.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
