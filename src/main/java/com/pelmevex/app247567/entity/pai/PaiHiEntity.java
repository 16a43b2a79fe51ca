/*
 * Holds the greetings a viewer can pick when saying hi, as a list of PaiHiData entries. Each entry
 * is a numeric id paired with the text that is shown.
 */
package com.pelmevex.app247567.entity.pai;

import java.io.Serializable;
import java.util.List;

/**
 * The greetings offered for saying hi (greet/check).
 */
public class PaiHiEntity implements Serializable {

    /**
     * Null when the response has no data array, so callers must check it before iterating.
     */
    public List<PaiHiData> data;

    public List<PaiHiData> getData() {
        return data;
    }

    public void setData(List<PaiHiData> data) {
        this.data = data;
    }

    /**
     * One greeting the viewer may send.
     */
    public static class PaiHiData implements Serializable {

        /**
         * id tells greetings apart; text is the wording shown for that choice.
         */
        public int id;
        public String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
