/*
 * Holds the address list reply as a list of Data entries, one for each saved address. Data is
 * Serializable, so a single entry can travel in an intent, which is how the edit screen reads it
 * from "address_info". isoffDefault is 0 for the default address.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

import java.util.List;
import java.io.Serializable;

public class AddressListBean extends BaseBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        private int addressId;
        private String name;
        private String iphone;
        private String cityname;
        private String address;
        private int isoffDefault;

        public int getAddressId() {
            return addressId;
        }

        public String getName() {
            return name;
        }

        public String getIphone() {
            return iphone;
        }

        public String getCityname() {
            return cityname;
        }

        public String getAddress() {
            return address;
        }

        public int getIsoffDefault() {
            return isoffDefault;
        }
    }
}
