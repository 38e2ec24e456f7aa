/*
 * Models the cart reply as a list of labelled groups, each holding GoodsList entries. GoodsList is
 * the one type here that can be parcelled and changed: carNum and check have setters, so a holder
 * can update the count and check state in place. Its only constructor reads a Parcel, and
 * writeToParcel writes the same seventeen fields in the same order. A GoodsList sent through a
 * Parcel therefore comes back with its current carNum and check.
 */
package com.solterix.pxt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.solterix.pxt.http.BaseBean;

import java.util.List;

/**
 * The cart: groups of goods, each under a label.
 */
public class ShoppingCarLlistBean extends BaseBean {
    /**
     * A list of groups, not of goods; the goods sit one level down in each DataBean's goodsList.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String label;
        private List<GoodsList> goodsList;

        public String getLabel() {
            return label;
        }

        public List<GoodsList> getGoodsList() {
            return goodsList;
        }
    }

    /**
     * One goods in the cart. Prices are in hundredths. check is client-side state: 0 unchecked,
     * 1 checked, 2 not selectable. Parcelled to OrderTrueActivityNew.
     */
    public static class GoodsList implements Parcelable {
        private int shoppingCartId;
        private int goodsId;
        private String goodsPic;
        private String goodsName;
        private int grossWeightMin;
        private int grossWeightMax;
        private int netWeightMin;
        private int netWeightMax;
        /**
         * An int in hundredths, so 1250 stands for 12.50; GoodsInfoBeanNew keeps the same names as
         * Strings.
         */
        private int sellPrice;
        private int franchiseePrice;
        private String unit;
        private int carNum;
        private int stock;
        private int canBuyNumber;
        private int stepLength;
        private int singleNumber;
        private int check;

        /**
         * Each read must match the write at the same position in writeToParcel, since Parcel
         * values carry no names. Swapping sellPrice and franchiseePrice in one method but not the
         * other would silently swap the two prices.
         */
        protected GoodsList(Parcel in) {
            shoppingCartId = in.readInt();
            goodsId = in.readInt();
            goodsPic = in.readString();
            goodsName = in.readString();
            grossWeightMin = in.readInt();
            grossWeightMax = in.readInt();
            netWeightMin = in.readInt();
            netWeightMax = in.readInt();
            sellPrice = in.readInt();
            franchiseePrice = in.readInt();
            unit = in.readString();
            carNum = in.readInt();
            stock = in.readInt();
            canBuyNumber = in.readInt();
            stepLength = in.readInt();
            singleNumber = in.readInt();
            // Read last to match its write. Since check travels with the object, a receiver sees
            // the selection as it was when the Parcel was written.
            check = in.readInt();
        }

        /**
         * Writes every field, including carNum and check after any setter calls, so the receiving
         * side gets the current values rather than those of the reply.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(shoppingCartId);
            dest.writeInt(goodsId);
            dest.writeString(goodsPic);
            dest.writeString(goodsName);
            dest.writeInt(grossWeightMin);
            dest.writeInt(grossWeightMax);
            dest.writeInt(netWeightMin);
            dest.writeInt(netWeightMax);
            dest.writeInt(sellPrice);
            dest.writeInt(franchiseePrice);
            dest.writeString(unit);
            dest.writeInt(carNum);
            dest.writeInt(stock);
            dest.writeInt(canBuyNumber);
            dest.writeInt(stepLength);
            dest.writeInt(singleNumber);
            dest.writeInt(check);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by the Parcelable contract. createFromParcel delegates to the Parcel
         * constructor, and newArray only allocates an array of nulls.
         */
        public static final Creator<GoodsList> CREATOR = new Creator<GoodsList>() {
            @Override
            public GoodsList createFromParcel(Parcel in) {
                return new GoodsList(in);
            }

            @Override
            public GoodsList[] newArray(int size) {
                return new GoodsList[size];
            }
        };

        public int getShoppingCartId() {
            return shoppingCartId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGrossWeightMin() {
            return grossWeightMin;
        }

        public int getGrossWeightMax() {
            return grossWeightMax;
        }

        public int getNetWeightMin() {
            return netWeightMin;
        }

        public int getNetWeightMax() {
            return netWeightMax;
        }

        public int getSellPrice() {
            return sellPrice;
        }

        public int getFranchiseePrice() {
            return franchiseePrice;
        }

        public String getUnit() {
            return unit;
        }

        public int getCarNum() {
            return carNum;
        }

        /**
         * Stores the count as given, with no check here against stock, canBuyNumber or stepLength.
         */
        public void setCarNum(int carNum) {
            this.carNum = carNum;
        }

        public int getStock() {
            return stock;
        }

        public int getCanBuyNumber() {
            return canBuyNumber;
        }

        public int getStepLength() {
            return stepLength;
        }

        public int getSingleNumber() {
            return singleNumber;
        }

        /**
         * Returns the three-valued int, so callers compare it to 0, 1 or 2 rather than treating it
         * as a boolean.
         */
        public int isCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
