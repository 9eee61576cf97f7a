/*
 * Renders a sale receipt into a bitmap and passes it to the calling screen for printing.
 * getInvoiceYZ copies the response's item, grand-total, change and nonzero received-payment lists,
 * then inflates the receipt layout. It fills the layout's header, amount and footer texts from the
 * first title entry and the first main-receipt entry, hides rows that are empty, zero or unused in
 * retail mode, and attaches one list adapter per section. It then calls generateBitmap and
 * delivers the image through the static callback, which the context must implement as
 * InvoiceCallback. When a logo URL is set, delivery waits for Picasso to finish, so it happens
 * after getInvoiceYZ has returned.
 */
package ecom.balancika.com.android_pos.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.InvoiceCallback;
import ecom.balancika.com.android_pos.entity.Decimal;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.LvCashAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.LvChangeAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.LvGrandTotalAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.LvItemAdapter;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptChangeItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptGrandTotalItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptResponse;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiveInItem;

import java.util.ArrayList;

public class INVOICE {

    /**
     * Set from the context on every getInvoiceYZ call and read again when the logo load finishes,
     * so a second call made before then sends the earlier receipt to the newer context.
     */
    static InvoiceCallback callback;

    /**
     * Although the method is generic, responseBody is always cast to ReceiptResponse, so any other
     * type throws ClassCastException; the title and main-receipt lists must each hold at least one
     * entry because only index 0 is read.
     */
    public static <E> void getInvoiceYZ(E responseBody, Context context) {

        ArrayList<ReceiptItem> receiptItems = new ArrayList<>();
        ArrayList<ReceiptGrandTotalItem> receiptGrandTotalItems = new ArrayList<>();
        ArrayList<ReceiptChangeItem> receiptChangeItemsmain = new ArrayList<>();
        ArrayList<ReceiveInItem> receiveInItems = new ArrayList<>();
        // The first main receipt's currency sets the decimal places for every amount below; only
        // the discount percentage uses a fixed 2.
        Decimal decimal = Constant.getDecimalByCurrency(context, ((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getCur());


        int decimalPattern = decimal.decAmt;

        final UserManager userManager = UserManager.getInstance(context.getSharedPreferences("USER", Context.MODE_PRIVATE));
        final ConfigManager configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));

        callback = (InvoiceCallback) context;
        // Each section is copied into its own list, which is then handed to that section's
        // adapter.
        if (((ReceiptResponse) responseBody).getReceipt().getItems().size() != 0) {
            receiptItems.addAll(((ReceiptResponse) responseBody).getReceipt().getItems());
        }

        if (((ReceiptResponse) responseBody).getReceipt().getChange().size() != 0) {
            receiptChangeItemsmain.addAll(((ReceiptResponse) responseBody).getReceipt().getChange());
        }


        if (((ReceiptResponse) responseBody).getReceipt().getGrandTotal().size() != 0) {
            receiptGrandTotalItems.addAll(((ReceiptResponse) responseBody).getReceipt().getGrandTotal());
        }
        // Keeps only received-payment entries with a nonzero amount, so payment methods that took
        // nothing do not show as rows in the cash list.
        if (((ReceiptResponse) responseBody).getReceipt().getReceiveIn().size() != 0) {
            for (int i = 0; i < ((ReceiptResponse) responseBody).getReceipt().getReceiveIn().size(); i++) {
                if (((ReceiptResponse) responseBody).getReceipt().getReceiveIn().get(i).getAmount() != 0)
                    receiveInItems.add(((ReceiptResponse) responseBody).getReceipt().getReceiveIn().get(i));
            }
        }

        // The view is inflated with no parent and never attached to a window, so nothing sizes it
        // until generateBitmap measures and lays it out.
        ConstraintLayout receiptView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.cu_report_yz, null).findViewById(R.id.receipt);


        ImageView logo_image = receiptView.findViewById(R.id.logo_image);
        TextView tv_address_name = receiptView.findViewById(R.id.tv_address_name);
        TextView tax_id = receiptView.findViewById(R.id.tax_id);
        TextView tvAddress = receiptView.findViewById(R.id.tvAddress);
        TextView txt_phone = receiptView.findViewById(R.id.txt_phone);
        TextView txt_cashier = receiptView.findViewById(R.id.txt_cashier);
        TextView txt_start_time = receiptView.findViewById(R.id.txt_start_time);
        TextView txt_end_time = receiptView.findViewById(R.id.txt_end_time);
        TextView txt_customer_name = receiptView.findViewById(R.id.txt_customer_name);
        TextView txt_table_num = receiptView.findViewById(R.id.txt_table_num);
        TextView txt_date = receiptView.findViewById(R.id.txt_date);
        MyListView lv_receipt_item = receiptView.findViewById(R.id.lv_receipt_item);
        TextView txt_subtotal = receiptView.findViewById(R.id.txt_subtotal);
        TextView txt_discount = receiptView.findViewById(R.id.txt_discount);
        TextView txt_specific_tax = receiptView.findViewById(R.id.txt_specific_tax);
        TextView txt_vat = receiptView.findViewById(R.id.txt_vat);
        TextView txt_service_charge = receiptView.findViewById(R.id.txt_service_charge);
        MyListView lv_grand_total = receiptView.findViewById(R.id.lv_grand_total);
        MyListView lv_cash = receiptView.findViewById(R.id.lv_cash);
        TextView txt_total_receive = receiptView.findViewById(R.id.txt_total_receive);
        MyListView lv_change = receiptView.findViewById(R.id.lv_change);
        TextView thank = receiptView.findViewById(R.id.thank);
        TextView wifi = receiptView.findViewById(R.id.wifi);
        TextView lb_total_discount = receiptView.findViewById(R.id.lb_total_discount);
        TextView footer = receiptView.findViewById(R.id.footer);
        LinearLayout blc_sub_total = receiptView.findViewById(R.id.blc_sub_total);
        LinearLayout bl_specific_tax = receiptView.findViewById(R.id.bl_specific_tax);
        LinearLayout bl_vat_tax = receiptView.findViewById(R.id.bl_vat_tax);
        LinearLayout bl_service_charge = receiptView.findViewById(R.id.bl_service_charge);
        LinearLayout thank_line = receiptView.findViewById(R.id.thank_line);
        LinearLayout wifi_line = receiptView.findViewById(R.id.wifi_line);
        LinearLayout bl_start_time = receiptView.findViewById(R.id.bl_start_time);
        LinearLayout bl_end_time = receiptView.findViewById(R.id.bl_end_time);
        LinearLayout bl_tax_id = receiptView.findViewById(R.id.bl_tax_id);
        TextView txt_receipt = receiptView.findViewById(R.id.txt_receipt);


        tv_address_name.setText(((ReceiptResponse) responseBody).getReceipt().getTittle().get(0).getAddrNameEng());
        tvAddress.setText(((ReceiptResponse) responseBody).getReceipt().getTittle().get(0).getAddr());
        // Joins the two phone numbers with a slash and then trims a separator left by an empty
        // number: "" and "012" give "/012", trimmed here to "012"; "012" and "" give "012/",
        // trimmed when displayed; both empty give "/", which becomes "" and leaves the phone line
        // unset.
        String phone = ((ReceiptResponse) responseBody).getReceipt().getTittle().get(0).getTel1() + "/" +
                ((ReceiptResponse) responseBody).getReceipt().getTittle().get(0).getTel2();
        if (phone.startsWith("/")) {
            phone = (((ReceiptResponse) responseBody).getReceipt().getTittle().get(0).getTel1() + "/" +
                    ((ReceiptResponse) responseBody).getReceipt().getTittle().get(0).getTel2()).substring(1);
        } else {
            phone = (((ReceiptResponse) responseBody).getReceipt().getTittle().get(0).getTel1() + "/" +
                    ((ReceiptResponse) responseBody).getReceipt().getTittle().get(0).getTel2());
        }
        if (!phone.equals("")) {
            txt_phone.setText("លេខទូរស័ព្ទ (Telephone) " + (phone.endsWith("/") ? phone.substring(0, phone.length() - 1) : phone));
        }

        txt_receipt.setText(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getReceiptId());
        txt_customer_name.setText(Constant.checkString(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getCusName()));
        txt_date.setText(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getDate());
        txt_cashier.setText(userManager.getUsername());
        txt_start_time.setText(Constant.checkString(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getStartTime()));
        txt_end_time.setText(Constant.checkString(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getEndTime()));
        txt_table_num.setText("Table No:" + Constant.checkString(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getTableId()));

        //value
        txt_subtotal.setText(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getSymbol()
                + Constant.setDecimal(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getSubTotal(), decimalPattern));
        // Shows the discount grossed up by the VAT rate: a discount of 10 with a VAT percentage of
        // 10 prints 10 + 10 × 10 / 100 = 11.
        txt_discount.setText(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getSymbol() +
                Constant.setDecimal(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getTotalDisDol() +
                        (((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getTotalDisDol() * ((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getVatPer()) / 100, decimalPattern));

        txt_specific_tax.setText(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getSymbol()
                + Constant.setDecimal(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getSpecificTaxDol(), decimalPattern));

        txt_vat.setText(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getSymbol() +
                Constant.setDecimal(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getVatDol(), decimalPattern));

        txt_service_charge.setText(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getSymbol()
                + Constant.setDecimal(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getServiceChargeDol(), decimalPattern));

        txt_total_receive.setText(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getSymbol() +
                Constant.setDecimal(((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getPaid(), decimalPattern));


        thank.setText(((ReceiptResponse) responseBody).getReceipt().getTittle().get(0).getInvFooter());
        wifi.setText("WIFI :" + ((ReceiptResponse) responseBody).getReceipt().getTittle().get(0).getWifi());

        // Gives the discount as a percentage of the subtotal with two decimals, e.g. 5 off 50
        // gives 10.00%; a zero subtotal prints 0 instead of dividing by zero.
        lb_total_discount.setText("Total Discount("
                + Constant.setDecimal((((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getSubTotal() == 0 ? 0 : ((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getTotalDisDol() * 100 / ((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getSubTotal()), 2) + "%)");

        tax_id.setText(((ReceiptResponse) responseBody).getReceipt().getTittle().get(0).getTaxId());
        footer.setText(((ReceiptResponse) responseBody).getReceipt().getTittle().get(0).getInvFooter());

        // These checks call equals on the returned strings, so the tax id, footer, wifi and logo
        // values must be non-null; an empty value hides its block.
        if (((ReceiptResponse) responseBody).getReceipt().getTittle().get(0).getTaxId().equals("")) {
            bl_tax_id.setVisibility(View.GONE);
        }
        if (((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getSpecificTaxDol() == 0) {
            bl_specific_tax.setVisibility(View.GONE);
        }
        if (((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getVatDol() == 0) {
            bl_vat_tax.setVisibility(View.GONE);
        }
        if (((ReceiptResponse) responseBody).getReceipt().getMainReceipts().get(0).getServiceChargeDol() == 0) {
            bl_service_charge.setVisibility(View.GONE);
        }
        // The same footer text fills both thank and footer, so an empty footer hides only the
        // thank block and its line, while footer keeps its empty text.
        if (((ReceiptResponse) responseBody).getReceipt().getTittle().get(0).getInvFooter().equals("")) {
            thank.setVisibility(View.GONE);
            thank_line.setVisibility(View.GONE);
        }
        if (((ReceiptResponse) responseBody).getReceipt().getTittle().get(0).getWifi().equals("")) {
            wifi.setVisibility(View.GONE);
            wifi_line.setVisibility(View.GONE);
        }

        // In retail mode, a config value of 1, the receipt leaves out the table number and the
        // start and end times.
        if (configManager.getRetail() == 1) {
            txt_table_num.setVisibility(View.GONE);
            bl_start_time.setVisibility(View.GONE);
            bl_end_time.setVisibility(View.GONE);
        }

        // not in recept


        bl_specific_tax.setVisibility(View.GONE);
        // These run after the zero checks above, so the specific tax, VAT, service charge and
        // subtotal blocks never appear, whatever their amounts; their texts are still filled.
        bl_vat_tax.setVisibility(View.GONE);
        bl_service_charge.setVisibility(View.GONE);
        blc_sub_total.setVisibility(View.GONE);


        // Each list is a MyListView, which measures every row, so all items, totals, payments and
        // change rows end up in the bitmap instead of only a scrolled window of them.
        lv_receipt_item.setAdapter(new LvItemAdapter(receiptItems, context));
        lv_grand_total.setAdapter(new LvGrandTotalAdapter(receiptGrandTotalItems, context));
        lv_cash.setAdapter(new LvCashAdapter(receiveInItems, context));
        lv_change.setAdapter(new LvChangeAdapter(receiptChangeItemsmain, context));
        // An empty logo URL renders at once; otherwise rendering waits until Picasso has put the
        // logo, resized to 300 by 300, into logo_image, so the image is part of the bitmap.
        if (((ReceiptResponse) responseBody).getReceipt().getTittle().get(0).getInvLogo().equals("")) {
            callback.eventPrint(generateBitmap(receiptView), (ReceiptResponse) responseBody);
        } else {
            Picasso.get().load(((ReceiptResponse) responseBody).getReceipt().getTittle().get(0).getInvLogo())
                    .resize(300, 300).into(logo_image, new Callback() {
                @Override
                public void onSuccess() {
                    callback.eventPrint(generateBitmap(receiptView), (ReceiptResponse) responseBody);
                }

                @Override
                public void onError(Exception e) {
                    // A failed load removes the logo's space with GONE and still prints, so a
                    // failing logo still yields a receipt.
                    logo_image.setVisibility(View.GONE);
                    callback.eventPrint(generateBitmap(receiptView), (ReceiptResponse) responseBody);
                }
            });
        }
    }

    /**
     * Measures with no size limits, so the bitmap is the layout's full natural size and a long
     * item list gives a tall bitmap. The returned bitmap is the view's drawing cache, held by the
     * view, or a separately drawn bitmap when the cache is too large to build.
     */
    public static Bitmap generateBitmap(View view) {
        Log.e("oooooooooooooPrint", "start generate layout");
        // Needed so buildDrawingCache and getDrawingCache below produce a bitmap.
        view.setDrawingCacheEnabled(true);

        // Without it the view will have a dimension of 0,0 and the bitmap will be null
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Lays the view out at its measured size from the origin; without this the children have
        // no positions to draw at.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache(true);
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap == null) {
            // The fallback draws the view into a new ARGB_8888 bitmap of its measured size; a zero
            // measured width or height makes createBitmap throw.
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        Log.e("oooooooooooooPrint", "generate layout");
        return bitmap;
    }


}
