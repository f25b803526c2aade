/*
 * Shows each ticket type as a RecyclerView row with its name, price, availability and a panel of
 * ten quantity buttons, and reports the chosen quantity to the host screen. Binding sets up each
 * row from the GetTicketModel at that position: the sold flag, the start and end dates checked
 * through CommonUtils, a struck-through original price beside a discounted one, and min and max
 * quantities clamped to the stock and to ten. A tap on the row shows or hides the button panel. A
 * tap on a quantity button highlights it, writes the count, and passes a TicketsDetails entry with
 * the count and total to addTicketDetail of the host MultipleTicketSelectionActivity, or to
 * removeTicketDetail when the chosen count is tapped again. Prices come from calculateAmount and
 * calculateDiscount, which share the field amount, and every restyle of the buttons ends in
 * checkMinMaxQty, which greys out the counts outside the range stored in the row's view holder.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovik.R;
import com.melnovik.activity.MultipleTicketSelectionActivity;
import com.melnovik.databinding.MultipleTicketItemBinding;
import com.melnovik.model.TicketsDetails;
import com.melnovik.retrofitwebservice.GetTicketModel;
import com.melnovik.util.CommonUtils;

import java.util.List;

/**
 * Binds one row per GetTicketModel. The fields below are shared by every row, so each one holds
 * only the value left by the latest bind or click, whichever row it came from.
 */
public class MultipleTicketsAdapter extends RecyclerView.Adapter<MultipleTicketsAdapter.MyViewHolder> {
    /**
     * Used to inflate rows and read resources. Selections are reported only when this is a
     * MultipleTicketSelectionActivity.
     */
    private Context mContext;
    /**
     * Rows are indexed by adapter position into this list, and its size is the item count. The
     * constructor stores the caller's list reference.
     */
    private List<GetTicketModel> arlTickets;
    /**
     * minQty and maxQty are scratch values for the row being bound and are copied into its holder
     * before use. ticket1 to ticket10 hold a 1 for the count most recently chosen and 0 elsewhere,
     * and a deselect clears only its own flag. price is the unit price worked out at the latest
     * button tap. amount is the working value that calculateAmount and calculateDiscount change in
     * place.
     */
    private int minQty, maxQty, ticket1, ticket2, ticket3, ticket4, ticket5, ticket6, ticket7, ticket8, ticket9, ticket10,
            price,amount;
    /**
     * Raw amount text of the last bound ticket whose type is not "1"; the discounted price text
     * for such tickets prints it as is.
     */
    private String mAmount;
    /**
     * Entry most recently built by a quantity tap; it is handed to addTicketDetail or
     * removeTicketDetail right after it is built.
     */
    private TicketsDetails ticketsDetails1;

    /**
     * Any Context can display rows, but clicks reach the activity only when this context is a
     * MultipleTicketSelectionActivity; with any other context, a tap changes just the row's own
     * views.
     */
    public MultipleTicketsAdapter(Context context, List<GetTicketModel> arlTickets) {
        mContext = context;
        this.arlTickets = arlTickets;
    }

    /**
     * Inflates the row layout with attachToRoot false, because RecyclerView adds the view to the
     * parent itself; the holder then binds it and records its default price colours.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.multiple_ticket_item,
                parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Fills a recycled row in a fixed order: sold state, date window, description, price text, row
     * toggle, quantity clamp, button styling, then one listener per quantity button. The listeners
     * capture the final position and holder, so a tap reads the list entry at the position it was
     * bound with and works only on that row's views.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A null sold flag skips this block, so the row keeps whatever clickable state, colours
        // and visibility its recycled views last had.
        if (arlTickets.get(position).getSold() != null) {
            // A sold value of "1", in any letter case, marks the type sold out: the count label
            // shows the sold-out string in red and the row stops taking taps.
            if (arlTickets.get(position).getSold().equalsIgnoreCase("1")) {
                holder.binding.tvTicketCount.setText(R.string.sold_out);
                holder.binding.llTicket.setClickable(false);
                holder.binding.llTicket.setEnabled(false);
                holder.binding.view.setVisibility(View.GONE);
                holder.binding.ivDown.setVisibility(View.GONE);
                holder.binding.tvTicketCount.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
            } else {
                holder.binding.llTicket.setClickable(true);
                holder.binding.llTicket.setEnabled(true);
                holder.binding.view.setVisibility(View.VISIBLE);
                holder.binding.ivDown.setVisibility(View.VISIBLE);
                holder.binding.tvTicketCount.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
            }

        }

        // This runs after the sold block and calls CommonUtils on the same llTicket, so whatever
        // those helpers set on it is what the row keeps.
        if (arlTickets.get(position).getTicketStartDate() != null) {
            // When checkStartDate fails, the row is disabled with a message naming the start date.
            // When it passes, the end date is checked next and the message names the end date
            // instead.
            if(CommonUtils.checkStartDate(arlTickets.get(position).getTicketStartDate())) {
                // The end date is looked at only after the start check passes; passing both hides
                // the date line and enables the row.
                if (CommonUtils.checkEndDate(arlTickets.get(position).getTicketEndDate())) {
                    CommonUtils.setEnableState(holder.binding.llTicket);
                    holder.binding.tvTicketDate.setVisibility(View.GONE);
                } else {
                    // The date line is made visible before its text is set, because a recycled row
                    // may have hidden it.
                    holder.binding.tvTicketDate.setVisibility(View.VISIBLE);
                    holder.binding.tvTicketDate.setText(
                            "This ticket has already ended on " +
                                    CommonUtils.changeDateFormat(arlTickets.get(position).getTicketEndDate()));
                    CommonUtils.setDisableState(holder.binding.llTicket);
                }
            }
            else{
                    holder.binding.tvTicketDate.setVisibility(View.VISIBLE);
                    CommonUtils.setDisableState(holder.binding.llTicket);
                    holder.binding.tvTicketDate.setText(
                            "Ticketing will start on " +
                                    CommonUtils.changeDateFormat(arlTickets.get(position).getTicketStartDate()));
            }
        }else{
            CommonUtils.setEnableState(holder.binding.llTicket);
            holder.binding.tvTicketDate.setVisibility(View.GONE);
        }

        // The description is written only when the model has one.
        if (arlTickets.get(position).getDescription() != null) {
            holder.binding.tvDesc.setText(arlTickets.get(position).getDescription());
        }
        // Price text is built only when both the name and the amount are present; otherwise
        // tvTicketPrice keeps the text it already had.
        if (arlTickets.get(position).getName() != null && arlTickets.get(position).getAmount() != null) {
            // Type "1" parses the amount into the shared field amount so a discount can be taken
            // from it; any other non-null type keeps the raw text in mAmount. A null type changes
            // neither field.
            if(arlTickets.get(position).getTicketType()!=null) {
                if (arlTickets.get(position).getTicketType().equalsIgnoreCase("1")) {
                    // Integer.parseInt throws NumberFormatException for text that is not a whole
                    // number, such as "99.50".
                    amount = Integer.parseInt(arlTickets.get(position).getAmount());

                } else {
                    mAmount = arlTickets.get(position).getAmount();
                }
            }

            // Only a promo value of 0 allows a discount to be shown; any other value prints the
            // plain price.
            if (arlTickets.get(position).getPromo()==0){
                if (arlTickets.get(position).getDiscountType() != null) {
                    // A discount is shown only when there is an amount and it is not the text "0";
                    // a "0" or null amount falls to the plain price.
                    if (arlTickets.get(position).getDiscountAmount() != null
                            && !arlTickets.get(position).getDiscountAmount().equalsIgnoreCase("0")) {
                        // calculateDiscount lowers amount in place. With an amount of 500,
                        // "percentage" with 10 gives 500 - 5000 / 100 = 450, and "fixed" with 50
                        // also gives 450. Any other discount type leaves amount unchanged but
                        // still builds the two-price text below.
                        if (arlTickets.get(position).getDiscountType().equalsIgnoreCase("percentage")) {
                            calculateDiscount("percentage",
                                    Integer.parseInt(arlTickets.get(position).getDiscountAmount()));
                        } else if (arlTickets.get(position).getDiscountType().equalsIgnoreCase("fixed")) {
                            calculateDiscount("fixed",
                                    Integer.parseInt(arlTickets.get(position).getDiscountAmount()));
                        }
                        // The text is the name, then the currency string and original amount, then
                        // a second figure, all inside brackets; only the first figure is struck
                        // through.
                        SpannableString spannableString;
                        // The literal is compared against the type, so a null type goes to the
                        // else branch here instead of throwing.
                        if ("1".equalsIgnoreCase(arlTickets.get(position).getTicketType())) {
                            // For type "1" the second figure is the currency string followed by
                            // the discounted amount, giving text such as Gold (₹500 ₹450) for a
                            // name Gold, amount 500 and 10 percent off.
                            spannableString = new SpannableString
                                    (arlTickets.get(position).getName() + " (" + mContext.getResources().getString(R.string.rupees)
                                            + arlTickets.get(position).getAmount() +" "+mContext.getResources().getString(R.string.rupees)+amount+ ")");
                        } else {
                            // For other types the second figure is mAmount, printed with no
                            // currency string in front of it.
                            spannableString = new SpannableString
                                    (arlTickets.get(position).getName() + " (" + mContext.getResources().getString(R.string.rupees)
                                            + arlTickets.get(position).getAmount() + " "+mAmount+")");
                        }
                        // Strike through the original price shown before the discounted one
                        int start = arlTickets.get(position).getName().length() + 2;
                        // start skips the name plus the space and opening bracket, and end adds
                        // the amount's length plus one character for the currency string. For name
                        // Gold and amount 500, start is 6 and end is 10, so characters 6 to 9 are
                        // struck.
                        int end = start + arlTickets.get(position).getAmount().length() + 1;
                        // A flags value of 0 is passed, so the span takes the default behaviour
                        // for text inserted at its edges.
                        spannableString.setSpan(new StrikethroughSpan(), start, end, 0);
                        // A SpannableString is set directly, so the strikethrough survives into
                        // the TextView.
                        holder.binding.tvTicketPrice.setText(spannableString);
                    } else {
                        // A discount type is present but the discount amount is null or "0", so
                        // the price is shown plainly, for example Gold (₹500).
                        holder.binding.tvTicketPrice.setText(arlTickets.get(position).getName() + " (" + mContext.getResources().getString(R.string.rupees) + arlTickets.get(position).getAmount() + ")");

                    }
                }else{
                    // No discount type, so the plain name and price are shown.
                    holder.binding.tvTicketPrice.setText(arlTickets.get(position).getName() + " (" + mContext.getResources().getString(R.string.rupees) + arlTickets.get(position).getAmount() + ")"); }
            }else{
                // A non-zero promo value shows the plain price even when discount fields are set.
                holder.binding.tvTicketPrice.setText(arlTickets.get(position).getName() + " (" + mContext.getResources().getString(R.string.rupees) + arlTickets.get(position).getAmount() + ")"); }
        }

        // A tap on the row shows the quantity panel when it is GONE and hides it when it is
        // VISIBLE; an INVISIBLE panel is left as it is.
        holder.binding.llTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.binding.llTicketCount.getVisibility() == View.GONE) {
                    holder.binding.llTicketCount.setVisibility(View.VISIBLE);
                } else if (holder.binding.llTicketCount.getVisibility() == View.VISIBLE) {
                    holder.binding.llTicketCount.setVisibility(View.GONE);
                }
            }
        });

        // All three quantities arrive as text; a null or non-numeric value makes Integer.parseInt
        // throw and the bind fails.
        int totalQty = Integer.parseInt(arlTickets.get(position).getTotalQty());
        minQty = Integer.parseInt(arlTickets.get(position).getMinQty());
        maxQty = Integer.parseInt(arlTickets.get(position).getMaxQty());

        // Clamp the quantities to the available stock and the ten count buttons
        if (maxQty >= totalQty) {
            // The maximum may not exceed the stock: with 4 in stock and a max of 6, max becomes 4,
            // and checkMinMaxQty then greys out buttons 5 to 10.
            maxQty = totalQty;
        }

        // There are only ten buttons, so a min above 10 is treated as 10, which leaves only button
        // 10 enabled. The min is not compared with the stock.
        if (minQty >= 10) {
            minQty = 10;
        }

        // After both caps, a stock of 15 and a max of 20 give a max of 10, and no button is greyed
        // out on the upper side.
        if (maxQty >= 10) {
            maxQty = 10;
        }


        // With no stock, the count label is cleared, the row stops taking taps and the price line
        // is replaced by the sold-out text in the dark primary colour.
        if (totalQty <= 0) {
            holder.binding.tvTicketCount.setText("");
            holder.binding.llTicket.setEnabled(false);
            holder.binding.tvTicketPrice.setText(mContext.getString(R.string.sold_out));
            holder.binding.tvTicketPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            // Restores the price colours recorded when the holder was created, which undoes the
            // sold-out colour on a recycled row.
            holder.binding.tvTicketPrice.setTextColor(holder.priceColors);
        }
        // checkMinMaxQty reads the limits from the holder, because the adapter fields are
        // overwritten by the next row's bind before any button is tapped.
        holder.minQty = minQty;
        holder.maxQty = maxQty;
        // Resets every button to the unselected style with nothing highlighted, then applies this
        // row's min and max.
        ticketCountSelect(holder, null, null);
        // All ten button listeners follow this pattern. The current choice is read back from
        // tvTicketCount's text, so that label is the row's selection state. Choosing a different
        // count highlights the button, writes the count and sends addTicketDetail; no
        // removeTicketDetail call is made for the count chosen before. Tapping the chosen count
        // again resets the styles, writes "0", sends removeTicketDetail and hides the panel.
        holder.binding.llTicket1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unit price is worked out again from the list data on every tap and kept in
                // the shared field price; for non-type-"1" tickets it is 0.
                price = calculateAmount(position);
                if (!holder.binding.tvTicketCount.getText().toString().equals("1")) {
                    ticketCountSelect(holder, holder.binding.llTicket1, holder.binding.tvTicket1);
                    holder.binding.tvTicketCount.setText("1");
                    // The entry carries the name, a quantity line such as "1 x 450", the currency
                    // string and total such as "₹ 450", and the ticket id.
                    ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                            "1 x " + price,
                            mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(price), arlTickets.get(position).getId());
                    // A host that is not a MultipleTicketSelectionActivity gets no callback, and
                    // the tap changes only this row's views.
                    if (mContext instanceof MultipleTicketSelectionActivity) {
                        ((MultipleTicketSelectionActivity) mContext).addTicketDetail(ticketsDetails1);
                    }
                    // One flag per count: the chosen count gets 1 and the other nine are cleared.
                    ticket1 = 1;
                    ticket2 = 0;
                    ticket3 = 0;
                    ticket4 = 0;
                    ticket5 = 0;
                    ticket6 = 0;
                    ticket7 = 0;
                    ticket8 = 0;
                    ticket9 = 0;
                    ticket10 = 0;
                } else {
                    // Deselect path: passing nulls leaves no button highlighted, and the min and
                    // max greying is applied again.
                    ticketCountSelect(holder, null, null);
                    holder.binding.tvTicketCount.setText("0");
                    if (holder.binding.tvTicketCount.getText().toString().equalsIgnoreCase("0")) {
                        // The entry sent for removal is built from the same name, quantity line,
                        // total and id as the one sent when the count was chosen, as long as the
                        // list data has not changed in between.
                        ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                                "1 x " + price,
                                mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(price), arlTickets.get(position).getId());
                        if (mContext instanceof MultipleTicketSelectionActivity) {
                            ((MultipleTicketSelectionActivity) mContext).removeTicketDetail(ticketsDetails1);
                            // The panel is hidden only inside this host check, so with another
                            // context it stays open after a deselect.
                            holder.binding.llTicketCount.setVisibility(View.GONE);
                        }
                    }
                    // Only this count's flag is cleared; the other nine keep their values.
                    ticket1 = 0;
                }
            }
        });

        // Same pattern with count 2: the total is 2 * price, so a unit price of 450 gives "2 x
        // 450" and "₹ 900".
        holder.binding.llTicket2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price = calculateAmount(position);
                if (!holder.binding.tvTicketCount.getText().toString().equals("2")) {
                    ticketCountSelect(holder, holder.binding.llTicket2, holder.binding.tvTicket2);
                    holder.binding.tvTicketCount.setText("2");
                    ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                            "2 x " + price,
                            mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(2 * price), arlTickets.get(position).getId());
                    if (mContext instanceof MultipleTicketSelectionActivity) {
                        ((MultipleTicketSelectionActivity) mContext).addTicketDetail(ticketsDetails1);
                    }
                    ticket1 = 0;
                    ticket2 = 1;
                    ticket3 = 0;
                    ticket4 = 0;
                    ticket5 = 0;
                    ticket6 = 0;
                    ticket7 = 0;
                    ticket8 = 0;
                    ticket9 = 0;
                    ticket10 = 0;
                } else {
                    ticketCountSelect(holder, null, null);
                    holder.binding.tvTicketCount.setText("0");
                    if (holder.binding.tvTicketCount.getText().toString().equalsIgnoreCase("0")) {
                        ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                                "2 x " + price,
                                mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(2 * price), arlTickets.get(position).getId());
                        if (mContext instanceof MultipleTicketSelectionActivity) {
                            ((MultipleTicketSelectionActivity) mContext).removeTicketDetail(ticketsDetails1);
                            holder.binding.llTicketCount.setVisibility(View.GONE);
                        }
                    }

                    ticket2 = 0;
                }
            }
        });

        // Same pattern with count 3: a unit price of 450 gives "3 x 450" and "₹ 1350".
        holder.binding.llTicket3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price = calculateAmount(position);
                if (!holder.binding.tvTicketCount.getText().toString().equals("3")) {
                    ticketCountSelect(holder, holder.binding.llTicket3, holder.binding.tvTicket3);
                    holder.binding.tvTicketCount.setText("3");
                    ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                            "3 x " + price,
                            mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(3 * price), arlTickets.get(position).getId());
                    if (mContext instanceof MultipleTicketSelectionActivity) {
                        ((MultipleTicketSelectionActivity) mContext).addTicketDetail(ticketsDetails1);
                    }
                    ticket1 = 0;
                    ticket2 = 0;
                    ticket3 = 1;
                    ticket4 = 0;
                    ticket5 = 0;
                    ticket6 = 0;
                    ticket7 = 0;
                    ticket8 = 0;
                    ticket9 = 0;
                    ticket10 = 0;
                } else {
                    ticketCountSelect(holder, null, null);
                    holder.binding.tvTicketCount.setText("0");
                    if (holder.binding.tvTicketCount.getText().toString().equalsIgnoreCase("0")) {
                        ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                                "3 x " + price,
                                mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(3 * price), arlTickets.get(position).getId());
                        if (mContext instanceof MultipleTicketSelectionActivity) {
                            ((MultipleTicketSelectionActivity) mContext).removeTicketDetail(ticketsDetails1);
                            holder.binding.llTicketCount.setVisibility(View.GONE);
                        }
                    }
                    ticket3 = 0;
                }
            }
        });


        // Same pattern with count 4: a unit price of 450 gives "4 x 450" and "₹ 1800".
        holder.binding.llTicket4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price = calculateAmount(position);
                if (!holder.binding.tvTicketCount.getText().toString().equals("4")) {
                    ticketCountSelect(holder, holder.binding.llTicket4, holder.binding.tvTicket4);
                    holder.binding.tvTicketCount.setText("4");
                    ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                            "4 x " + price,
                            mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(4 * price), arlTickets.get(position).getId());
                    if (mContext instanceof MultipleTicketSelectionActivity) {
                        ((MultipleTicketSelectionActivity) mContext).addTicketDetail(ticketsDetails1);
                    }
                    ticket1 = 0;
                    ticket2 = 0;
                    ticket3 = 0;
                    ticket4 = 1;
                    ticket5 = 0;
                    ticket6 = 0;
                    ticket7 = 0;
                    ticket8 = 0;
                    ticket9 = 0;
                    ticket10 = 0;
                } else {
                    ticketCountSelect(holder, null, null);
                    holder.binding.tvTicketCount.setText("0");
                    if (holder.binding.tvTicketCount.getText().toString().equalsIgnoreCase("0")) {
                        ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                                "4 x " + price,
                                mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(4 * price), arlTickets.get(position).getId());
                        if (mContext instanceof MultipleTicketSelectionActivity) {
                            ((MultipleTicketSelectionActivity) mContext).removeTicketDetail(ticketsDetails1);
                            holder.binding.llTicketCount.setVisibility(View.GONE);
                        }
                    }

                    ticket4 = 0;
                }
            }
        });


        // Same pattern with count 5: a unit price of 450 gives "5 x 450" and "₹ 2250".
        holder.binding.llTicket5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price = calculateAmount(position);
                if (!holder.binding.tvTicketCount.getText().toString().equals("5")) {
                    ticketCountSelect(holder, holder.binding.llTicket5, holder.binding.tvTicket5);
                    holder.binding.tvTicketCount.setText("5");
                    ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                            "5 x " + price,
                            mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(5 * price), arlTickets.get(position).getId());
                    if (mContext instanceof MultipleTicketSelectionActivity) {
                        ((MultipleTicketSelectionActivity) mContext).addTicketDetail(ticketsDetails1);
                    }
                    ticket1 = 0;
                    ticket2 = 0;
                    ticket3 = 0;
                    ticket4 = 0;
                    ticket5 = 1;
                    ticket6 = 0;
                    ticket7 = 0;
                    ticket8 = 0;
                    ticket9 = 0;
                    ticket10 = 0;
                } else {
                    ticketCountSelect(holder, null, null);
                    holder.binding.tvTicketCount.setText("0");
                    if (holder.binding.tvTicketCount.getText().toString().equalsIgnoreCase("0")) {
                        ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                                "5 x " + price,
                                mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(5 * price), arlTickets.get(position).getId());
                        if (mContext instanceof MultipleTicketSelectionActivity) {
                            ((MultipleTicketSelectionActivity) mContext).removeTicketDetail(ticketsDetails1);
                            holder.binding.llTicketCount.setVisibility(View.GONE);
                        }
                    }
                    ticket5 = 0;
                }
            }
        });


        // Same pattern with count 6: a unit price of 450 gives "6 x 450" and "₹ 2700".
        holder.binding.llTicket6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price = calculateAmount(position);
                if (!holder.binding.tvTicketCount.getText().toString().equals("6")) {
                    ticketCountSelect(holder, holder.binding.llTicket6, holder.binding.tvTicket6);
                    holder.binding.tvTicketCount.setText("6");
                    ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                            "6 x " + price,
                            mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(6 * price), arlTickets.get(position).getId());
                    if (mContext instanceof MultipleTicketSelectionActivity) {
                        ((MultipleTicketSelectionActivity) mContext).addTicketDetail(ticketsDetails1);
                    }
                    ticket1 = 0;
                    ticket2 = 0;
                    ticket3 = 0;
                    ticket4 = 0;
                    ticket5 = 0;
                    ticket6 = 1;
                    ticket7 = 0;
                    ticket8 = 0;
                    ticket9 = 0;
                    ticket10 = 0;
                } else {
                    ticketCountSelect(holder, null, null);
                    holder.binding.tvTicketCount.setText("0");
                    if (holder.binding.tvTicketCount.getText().toString().equalsIgnoreCase("0")) {
                        ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                                "6 x " + price,
                                mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(6 * price), arlTickets.get(position).getId());
                        if (mContext instanceof MultipleTicketSelectionActivity) {
                            ((MultipleTicketSelectionActivity) mContext).removeTicketDetail(ticketsDetails1);
                            holder.binding.llTicketCount.setVisibility(View.GONE);
                        }
                    }

                    ticket6 = 0;
                }
            }
        });


        // Same pattern with count 7: a unit price of 450 gives "7 x 450" and "₹ 3150".
        holder.binding.llTicket7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price = calculateAmount(position);
                if (!holder.binding.tvTicketCount.getText().toString().equals("7")) {
                    ticketCountSelect(holder, holder.binding.llTicket7, holder.binding.tvTicket7);
                    holder.binding.tvTicketCount.setText("7");
                    ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                            "7 x " + price,
                            mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(7 * price), arlTickets.get(position).getId());
                    if (mContext instanceof MultipleTicketSelectionActivity) {
                        ((MultipleTicketSelectionActivity) mContext).addTicketDetail(ticketsDetails1);
                    }
                    ticket1 = 0;
                    ticket2 = 0;
                    ticket3 = 0;
                    ticket4 = 0;
                    ticket5 = 0;
                    ticket6 = 0;
                    ticket7 = 1;
                    ticket8 = 0;
                    ticket9 = 0;
                    ticket10 = 0;
                } else {
                    ticketCountSelect(holder, null, null);
                    holder.binding.tvTicketCount.setText("0");

                    if (holder.binding.tvTicketCount.getText().toString().equalsIgnoreCase("0")) {
                        ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                                "7 x " + price,
                                mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(7 * price), arlTickets.get(position).getId());
                        if (mContext instanceof MultipleTicketSelectionActivity) {
                            ((MultipleTicketSelectionActivity) mContext).removeTicketDetail(ticketsDetails1);
                            holder.binding.llTicketCount.setVisibility(View.GONE);
                        }
                    }
                    ticket7 = 0;
                }
            }
        });

        // Same pattern with count 8: a unit price of 450 gives "8 x 450" and "₹ 3600".
        holder.binding.llTicket8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price = calculateAmount(position);
                if (!holder.binding.tvTicketCount.getText().toString().equals("8")) {
                    ticketCountSelect(holder, holder.binding.llTicket8, holder.binding.tvTicket8);
                    holder.binding.tvTicketCount.setText("8");
                    ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                            "8 x " + price,
                            mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(8 * price), arlTickets.get(position).getId());
                    if (mContext instanceof MultipleTicketSelectionActivity) {
                        ((MultipleTicketSelectionActivity) mContext).addTicketDetail(ticketsDetails1);
                    }
                    ticket1 = 0;
                    ticket2 = 0;
                    ticket3 = 0;
                    ticket4 = 0;
                    ticket5 = 0;
                    ticket6 = 0;
                    ticket7 = 0;
                    ticket8 = 1;
                    ticket9 = 0;
                    ticket10 = 0;
                } else {
                    ticketCountSelect(holder, null, null);
                    holder.binding.tvTicketCount.setText("0");
                    if (holder.binding.tvTicketCount.getText().toString().equalsIgnoreCase("0")) {
                        ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                                "8 x " + price,
                                mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(8 * price), arlTickets.get(position).getId());
                        if (mContext instanceof MultipleTicketSelectionActivity) {
                            ((MultipleTicketSelectionActivity) mContext).removeTicketDetail(ticketsDetails1);
                            holder.binding.llTicketCount.setVisibility(View.GONE);
                        }
                    }

                    ticket8 = 0;
                }
            }
        });


        // Same pattern with count 9: a unit price of 450 gives "9 x 450" and "₹ 4050".
        holder.binding.llTicket9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price = calculateAmount(position);
                if (!holder.binding.tvTicketCount.getText().toString().equals("9")) {
                    ticketCountSelect(holder, holder.binding.llTicket9, holder.binding.tvTicket9);
                    holder.binding.tvTicketCount.setText("9");
                    ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                            "9 x " + price,
                            mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(9 * price), arlTickets.get(position).getId());
                    if (mContext instanceof MultipleTicketSelectionActivity) {
                        ((MultipleTicketSelectionActivity) mContext).addTicketDetail(ticketsDetails1);
                    }
                    ticket1 = 0;
                    ticket2 = 0;
                    ticket3 = 0;
                    ticket4 = 0;
                    ticket5 = 0;
                    ticket6 = 0;
                    ticket7 = 0;
                    ticket8 = 0;
                    ticket9 = 1;
                    ticket10 = 0;
                } else {
                    ticketCountSelect(holder, null, null);
                    holder.binding.tvTicketCount.setText("0");
                    if (holder.binding.tvTicketCount.getText().toString().equalsIgnoreCase("0")) {
                        ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                                "9 x " + price,
                                mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(9 * price), arlTickets.get(position).getId());

                        if (mContext instanceof MultipleTicketSelectionActivity) {
                            ((MultipleTicketSelectionActivity) mContext).removeTicketDetail(ticketsDetails1);
                            holder.binding.llTicketCount.setVisibility(View.GONE);
                        }
                    }
                    ticket9 = 0;
                }
            }
        });

        // Same pattern with count 10: a unit price of 450 gives "10 x 450" and "₹ 4500". The check
        // compares the label with the two-character text "10".
        holder.binding.llTicket10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price = calculateAmount(position);
                if (!holder.binding.tvTicketCount.getText().toString().equals("10")) {
                    ticketCountSelect(holder, holder.binding.llTicket10, holder.binding.tvTicket10);
                    holder.binding.tvTicketCount.setText("10");
                    ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                            "10 x " + price,
                            mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(10 * price), arlTickets.get(position).getId());
                    if (mContext instanceof MultipleTicketSelectionActivity) {
                        ((MultipleTicketSelectionActivity) mContext).addTicketDetail(ticketsDetails1);
                    }
                    ticket1 = 0;
                    ticket2 = 0;
                    ticket3 = 0;
                    ticket4 = 0;
                    ticket5 = 0;
                    ticket6 = 0;
                    ticket7 = 0;
                    ticket8 = 0;
                    ticket9 = 0;
                    ticket10 = 1;

                } else {
                    ticketCountSelect(holder, null, null);
                    holder.binding.tvTicketCount.setText("0");
                    if (holder.binding.tvTicketCount.getText().toString().equalsIgnoreCase("0")) {
                        ticketsDetails1 = new TicketsDetails(arlTickets.get(position).getName(),
                                "10 x " + price,
                                mContext.getResources().getString(R.string.rupees) + " " + String.valueOf(10 * price), arlTickets.get(position).getId());
                        if (mContext instanceof MultipleTicketSelectionActivity) {
                            ((MultipleTicketSelectionActivity) mContext).removeTicketDetail(ticketsDetails1);
                            holder.binding.llTicketCount.setVisibility(View.GONE);
                        }
                    }

                    ticket10 = 0;
                }
            }
        });
    }

    /**
     * Returns the unit price used for the selection totals. Only ticket type "1" recomputes it:
     * the amount is parsed, then reduced by calculateDiscount when promo is 0 and a discount type
     * and a nonzero discount amount are given. Any other type (2 free, 3 RSVP), or a null type,
     * costs 0.
     */
    private int calculateAmount(int position){
        // Starting from 0 means a null type or any type other than "1" returns 0, and no earlier
        // row's value is carried over.
        amount = 0;
        if (arlTickets.get(position).getTicketType()!=null) {
            if (arlTickets.get(position).getTicketType().equalsIgnoreCase("1")) {
                // The base price has to be in amount before calculateDiscount runs, because that
                // method changes the field in place.
                amount = Integer.parseInt(arlTickets.get(position).getAmount());
                if (arlTickets.get(position).getPromo() == 0) {
                    if (arlTickets.get(position).getDiscountType() != null) {
                        if (arlTickets.get(position).getDiscountAmount() != null
                                && !arlTickets.get(position).getDiscountAmount().equalsIgnoreCase("0")) {
                            if (arlTickets.get(position).getDiscountType().equalsIgnoreCase("percentage")) {
                                // With an amount of 999 and 15 percent, integer division gives 999
                                // - 14985 / 100 = 999 - 149 = 850.
                                calculateDiscount("percentage",
                                        Integer.parseInt(arlTickets.get(position).getDiscountAmount()));
                            } else if (arlTickets.get(position).getDiscountType().equalsIgnoreCase("fixed")) {
                                // A discount type other than "percentage" or "fixed" matches
                                // neither branch, so the parsed base price is returned.
                                calculateDiscount("fixed",
                                        Integer.parseInt(arlTickets.get(position).getDiscountAmount()));
                            }
                        } else {
                            // No usable discount amount, so amount is set to the parsed base price
                            // again.
                            amount = Integer.parseInt(arlTickets.get(position).getAmount());
                        }
                    } else {
                        // No discount type, so the base price is returned.
                        amount = Integer.parseInt(arlTickets.get(position).getAmount());
                    }
                } else {
                    // A non-zero promo value returns the base price without any discount.
                    amount = Integer.parseInt(arlTickets.get(position).getAmount());
                }

            }
        }
        return amount;
    }

    /**
     * Changes the shared field amount in place, so amount must already hold the base price. Only
     * "percentage" is tested, and any other type text is taken off as a fixed sum; a fixed
     * discount of 600 on 500 gives -100.
     */
    private void calculateDiscount(String discountType, int discount){
        if (discountType.equalsIgnoreCase("percentage")){
            // Multiplying before dividing keeps whole-number precision: 500 * 10 / 100 = 50, where
            // 10 / 100 first would give 0. The product amount * discount must fit in an int.
            amount = amount-(amount*discount/100);
        }else{
            amount = amount-discount;
        }
    }


    /**
     * Greys out the count buttons outside minQty to maxQty. With min 3 and max 6, buttons 1 and 2
     * and buttons 7 to 10 are disabled. A min of 0 or 1, a max of 10, or any value outside these
     * cases disables nothing on that side. All ten buttons are enabled first, then those outside
     * the holder's range are disabled.
     */
    private void checkMinMaxQty(MyViewHolder holder) {
        // Every button is enabled again first, because a recycled holder may still carry buttons
        // disabled for another row's range.
        holder.binding.llTicket1.setEnabled(true);
        holder.binding.llTicket2.setEnabled(true);
        holder.binding.llTicket3.setEnabled(true);
        holder.binding.llTicket4.setEnabled(true);
        holder.binding.llTicket5.setEnabled(true);
        holder.binding.llTicket6.setEnabled(true);
        holder.binding.llTicket7.setEnabled(true);
        holder.binding.llTicket8.setEnabled(true);
        holder.binding.llTicket9.setEnabled(true);
        holder.binding.llTicket10.setEnabled(true);
        // A min of 0, 1 or anything above 10 matches no case and disables nothing on the lower
        // side; a min of 10 disables buttons 1 to 9.
        switch (holder.minQty) {
            case 2:
                disableMin2(holder);
                break;
            case 3:
                disableMin3(holder);
                break;
            case 4:
                disableMin4(holder);
                break;
            case 5:
                disableMin5(holder);
                break;
            case 6:
                disableMin6(holder);
                break;
            case 7:
                disableMin7(holder);
                break;
            case 8:
                disableMin8(holder);
                break;
            case 9:
                disableMin9(holder);
                break;
            case 10:
                disableMin10(holder);
                break;
        }

        // A max of 10 or more, or 0, matches no case and disables nothing on the upper side; a max
        // of 1 disables buttons 2 to 10. The two sides are applied one after the other, so a min
        // of 5 and a max of 3 disable buttons 1 to 4 and 4 to 10, which is all ten.
        switch (holder.maxQty) {
            case 1:
                disableMax1(holder);
                break;
            case 2:
                disableMax2(holder);
                break;
            case 3:
                disableMax3(holder);
                break;
            case 4:
                disableMax4(holder);
                break;
            case 5:
                disableMax5(holder);
                break;
            case 6:
                disableMax6(holder);
                break;
            case 7:
                disableMax7(holder);
                break;
            case 8:
                disableMax8(holder);
                break;
            case 9:
                disableMax9(holder);
                break;
        }

    }

    /**
     * Restyles all ten buttons of one row: each gets the red border and grey text, the given pair,
     * if any, gets the primary background and white text, and checkMinMaxQty runs last so the
     * disabled style wins over both. Passing nulls highlights nothing.
     */
    private void ticketCountSelect(MyViewHolder holder, LinearLayout linearLayout, TextView textView) {
        holder.binding.llTicket1.setBackgroundResource(R.drawable.linear_layout_red_border);
        holder.binding.llTicket2.setBackgroundResource(R.drawable.linear_layout_red_border);
        holder.binding.llTicket3.setBackgroundResource(R.drawable.linear_layout_red_border);
        holder.binding.llTicket4.setBackgroundResource(R.drawable.linear_layout_red_border);
        holder.binding.llTicket5.setBackgroundResource(R.drawable.linear_layout_red_border);
        holder.binding.llTicket6.setBackgroundResource(R.drawable.linear_layout_red_border);
        holder.binding.llTicket7.setBackgroundResource(R.drawable.linear_layout_red_border);
        holder.binding.llTicket8.setBackgroundResource(R.drawable.linear_layout_red_border);
        holder.binding.llTicket9.setBackgroundResource(R.drawable.linear_layout_red_border);
        holder.binding.llTicket10.setBackgroundResource(R.drawable.linear_layout_red_border);
        holder.binding.tvTicket1.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        holder.binding.tvTicket2.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        holder.binding.tvTicket3.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        holder.binding.tvTicket4.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        holder.binding.tvTicket5.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        holder.binding.tvTicket6.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        holder.binding.tvTicket7.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        holder.binding.tvTicket8.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        holder.binding.tvTicket9.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        holder.binding.tvTicket10.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        if (linearLayout != null) {
            // The highlight uses a colour resource as the background, in place of the bordered
            // drawable the other buttons keep.
            linearLayout.setBackgroundResource(R.color.colorPrimary);
        }
        if (textView != null) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        }
        checkMinMaxQty(holder);
    }


    /**
     * One row per list entry, read from the list at call time.
     */
    @Override
    public int getItemCount() {
        return arlTickets.size();
    }

    /**
     * Each disableMinN first calls disableMin(N-1) and then greys button N-1, so disableMinN
     * disables buttons 1 to N-1; a min of 4 greys buttons 1, 2 and 3.
     */
    private void disableMin2(MyViewHolder holder) {
        holder.binding.llTicket1.setEnabled(false);
        holder.binding.llTicket1.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
        holder.binding.tvTicket1.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
    }

    /**
     * Reaches button 1 through disableMin2, then adds button 2.
     */
    private void disableMin3(MyViewHolder holder) {
        disableMin2(holder);
        holder.binding.llTicket2.setEnabled(false);
        holder.binding.llTicket2.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
        holder.binding.tvTicket2.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
    }

    private void disableMin4(MyViewHolder holder) {
        disableMin3(holder);
        holder.binding.llTicket3.setEnabled(false);
        holder.binding.llTicket3.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
        holder.binding.tvTicket3.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
    }

    private void disableMin5(MyViewHolder holder) {
        disableMin4(holder);
        holder.binding.llTicket4.setEnabled(false);
        holder.binding.llTicket4.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
        holder.binding.tvTicket4.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
    }

    private void disableMin6(MyViewHolder holder) {
        disableMin5(holder);
        holder.binding.llTicket5.setEnabled(false);
        holder.binding.llTicket5.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
        holder.binding.tvTicket5.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
    }

    private void disableMin7(MyViewHolder holder) {
        disableMin6(holder);
        holder.binding.llTicket6.setEnabled(false);
        holder.binding.llTicket6.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
        holder.binding.tvTicket6.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
    }

    private void disableMin8(MyViewHolder holder) {
        disableMin7(holder);
        holder.binding.llTicket7.setEnabled(false);
        holder.binding.llTicket7.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
        holder.binding.tvTicket7.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
    }

    private void disableMin9(MyViewHolder holder) {
        disableMin8(holder);
        holder.binding.llTicket8.setEnabled(false);
        holder.binding.llTicket8.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
        holder.binding.tvTicket8.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
    }

    private void disableMin10(MyViewHolder holder) {
        disableMin9(holder);
        holder.binding.llTicket9.setEnabled(false);
        holder.binding.llTicket9.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
        holder.binding.tvTicket9.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
    }


    /**
     * Each disableMaxN greys button N+1 and then calls disableMax(N+1), so disableMaxN disables
     * buttons N+1 to 10; a max of 7 greys buttons 8, 9 and 10.
     */
    private void disableMax1(MyViewHolder holder) {
        holder.binding.llTicket2.setEnabled(false);
        holder.binding.llTicket2.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
        holder.binding.tvTicket2.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
        disableMax2(holder);
    }

    private void disableMax2(MyViewHolder holder) {
        holder.binding.llTicket3.setEnabled(false);
        holder.binding.llTicket3.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
        holder.binding.tvTicket3.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
        disableMax3(holder);
    }

    private void disableMax3(MyViewHolder holder) {
        holder.binding.llTicket4.setEnabled(false);
        holder.binding.llTicket4.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
        holder.binding.tvTicket4.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
        disableMax4(holder);
    }

    private void disableMax4(MyViewHolder holder) {
        holder.binding.llTicket5.setEnabled(false);
        holder.binding.llTicket5.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
        holder.binding.tvTicket5.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
        disableMax5(holder);
    }

    private void disableMax5(MyViewHolder holder) {
        holder.binding.llTicket6.setEnabled(false);
        holder.binding.llTicket6.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
        holder.binding.tvTicket6.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
        disableMax6(holder);
    }

    private void disableMax6(MyViewHolder holder) {
        holder.binding.llTicket7.setEnabled(false);
        holder.binding.llTicket7.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
        holder.binding.tvTicket7.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
        disableMax7(holder);
    }

    private void disableMax7(MyViewHolder holder) {
        holder.binding.llTicket8.setEnabled(false);
        holder.binding.llTicket8.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
        holder.binding.tvTicket8.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
        disableMax8(holder);
    }

    private void disableMax8(MyViewHolder holder) {
        holder.binding.llTicket9.setEnabled(false);
        holder.binding.llTicket9.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
        holder.binding.tvTicket9.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
        disableMax9(holder);
    }

    /**
     * Ends the chain: it greys only button 10 and calls no further helper.
     */
    private void disableMax9(MyViewHolder holder) {
        holder.binding.llTicket10.setEnabled(false);
        holder.binding.tvTicket10.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray2));
        holder.binding.llTicket10.setBackgroundResource(R.drawable.linear_layout_gray_disable_border);
    }

    /**
     * One per row view: it keeps the binding to the row layout, that row's clamped quantity
     * limits, and its default price colours.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        MultipleTicketItemBinding binding;
        /**
         * Written on every bind and read by checkMinMaxQty, so each row keeps its own range while
         * the adapter fields move on to the next row.
         */
        int minQty, maxQty;
        /**
         * Recorded once at creation, before any sold-out colour is applied, so a bind can put back
         * the layout's own price colours.
         */
        ColorStateList priceColors;

        MyViewHolder(View view) {
            super(view);
            // DataBindingUtil.bind returns the generated binding for the inflated row, giving
            // typed access to every view used above.
            binding = DataBindingUtil.bind(view);
            priceColors = binding.tvTicketPrice.getTextColors();
        }
    }

}
