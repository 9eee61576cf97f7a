/*
 * Customer record that Gson fills from a server response. It uses the same keys as the request
 * body ("tel", "priceCode", "name", "id", "cur", "addr"), so sent and returned fields match one to
 * one. The position comes back as this package's LatLng type, not as CustomerLatLng. With no
 * setters or constructor, fields get values only through deserialization.
 */
package ecom.balancika.com.android_pos.screen.create_customer.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

        @SerializedName("latLng")
        @Expose
        private LatLng latLng;
        @SerializedName("tel")
        @Expose
        private String tel;
        @SerializedName("priceCode")
        @Expose
        private String priceCode;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("cur")
        @Expose
        private String cur;
        @SerializedName("addr")
        @Expose
        private String addr;

        public LatLng getLatLng() {
                return latLng;
        }

        public String getAddr() {
                return addr;
        }

        public String getCur() {
                return cur;
        }

        public String getPriceCode() {
                return priceCode;
        }

        public String getTel() {
                return tel;
        }

        public String getName() {
                return name;
        }

        public String getId() {
                return id;
        }
}
