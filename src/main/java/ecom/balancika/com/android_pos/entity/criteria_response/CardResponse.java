/*
 * Gson model of the card criteria list: cardItem holds CardItem entries, each a card id and a
 * name, read through getters.
 */
package ecom.balancika.com.android_pos.entity.criteria_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardResponse {

    /**
     * Starts as null and stays null when the reply has no cardItem key, so callers must check it
     * before iterating.
     */
    @SerializedName("cardItem")
    @Expose
    private List<CardItem> cardItem = null;

    public List<CardItem> getCardItem() {
        return cardItem;
    }

    public static class CardItem {

        @SerializedName("cardId")
        @Expose
        private String cardId;
        @SerializedName("cardName")
        @Expose
        private String cardName;

        public String getCardId() {
            return cardId;
        }

        public String getCardName() {
            return cardName;
        }
    }
}
