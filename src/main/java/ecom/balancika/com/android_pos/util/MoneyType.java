/*
 * Holds four text values, a type, count, amount and symbol, set by the constructor and read
 * through getters; nothing is parsed, validated or changed here.
 */
package ecom.balancika.com.android_pos.util;

public class MoneyType {
    String type;
    String count;
    String amount;
    String symbol;

    public MoneyType(String type, String count, String amount, String symbol) {
        this.type = type;
        this.count = count;
        this.amount = amount;
        this.symbol = symbol;
    }

    public String getType() {
        return type;
    }

    public String getCount() {
        return count;
    }

    public String getAmount() {
        return amount;
    }

    public String getSymbol() {
        return symbol;
    }
}
