/*
 * Holds the user's card list as received: the reply code, message and count, the full card list
 * and one list for each status 1 to 6. Getters return the held lists themselves, so a caller that
 * changes one changes this bean. Setters replace a list as a whole. reset, required by
 * ActionListener, returns every field to its empty state and ignores the key.
 */
package unnamed;

import com.torvara.android.model.card.CardDetail;

import java.util.ArrayList;

/**
 * Cache bean of the user's cards (registry code "33"): every card, and the cards of each status
 * 1..6 (unused, applicable, reviewing, rejected, used, expired) in their own list.
 */
public class CardListResult implements ActionListener {
    /**
     * The code, message and count are kept as text and have only setters in this class.
     */
    private String code;
    private String msg;
    private String count;
    /**
     * Every list starts empty rather than null, so a getter returns an empty list before any
     * setter runs; a setter given null does store null.
     */
    private ArrayList<CardDetail> cards = new ArrayList<CardDetail>();
    /**
     * The status lists are not derived from cards; each one is filled only through its own setter.
     */
    private ArrayList<CardDetail> status1Cards = new ArrayList<CardDetail>();
    private ArrayList<CardDetail> status2Cards = new ArrayList<CardDetail>();
    private ArrayList<CardDetail> status3Cards = new ArrayList<CardDetail>();
    private ArrayList<CardDetail> status4Cards = new ArrayList<CardDetail>();
    private ArrayList<CardDetail> status5Cards = new ArrayList<CardDetail>();
    private ArrayList<CardDetail> status6Cards = new ArrayList<CardDetail>();

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<CardDetail> getAllCards() {
        return cards;
    }

    public void setCards(ArrayList<CardDetail> cards) {
        this.cards = cards;
    }

    /**
     * Each status getter reads the list with the matching number: unused 1, applicable 2,
     * reviewing 3, rejected 4, used 5 and expired 6.
     */
    public ArrayList<CardDetail> getUnusedCards() {
        return status1Cards;
    }

    public void setStatus1Cards(ArrayList<CardDetail> cards) {
        this.status1Cards = cards;
    }

    public ArrayList<CardDetail> getApplicableCards() {
        return status2Cards;
    }

    public void setStatus2Cards(ArrayList<CardDetail> cards) {
        this.status2Cards = cards;
    }

    public ArrayList<CardDetail> getReviewingCards() {
        return status3Cards;
    }

    public void setStatus3Cards(ArrayList<CardDetail> cards) {
        this.status3Cards = cards;
    }

    public ArrayList<CardDetail> getRejectedCards() {
        return status4Cards;
    }

    public void setStatus4Cards(ArrayList<CardDetail> cards) {
        this.status4Cards = cards;
    }

    public ArrayList<CardDetail> getUsedCards() {
        return status5Cards;
    }

    public void setStatus5Cards(ArrayList<CardDetail> cards) {
        this.status5Cards = cards;
    }

    public ArrayList<CardDetail> getExpiredCards() {
        return status6Cards;
    }

    public void setStatus6Cards(ArrayList<CardDetail> cards) {
        this.status6Cards = cards;
    }

    @Override
    public void reset(String key) {
        code = null;
        msg = null;
        count = null;
        // Fresh lists are assigned instead of clearing the old ones, so a list a caller got
        // earlier from a getter keeps its cards after the reset.
        cards = new ArrayList<CardDetail>();
        status1Cards = new ArrayList<CardDetail>();
        status2Cards = new ArrayList<CardDetail>();
        status3Cards = new ArrayList<CardDetail>();
        status4Cards = new ArrayList<CardDetail>();
        status5Cards = new ArrayList<CardDetail>();
        status6Cards = new ArrayList<CardDetail>();
    }
}
