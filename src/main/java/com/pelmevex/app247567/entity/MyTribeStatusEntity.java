/*
 * Result of joining a tribe: an alert with a message and a list of buttons, where each button has
 * a text and a direct link, plus the tribe id.
 */
package com.pelmevex.app247567.entity;

import java.util.List;

public class MyTribeStatusEntity {

    /**
     * alert_obj : {"message":"成功加入圈子。","buttons":[{"text":"去圈子","direct":"qfim://forum?id=4868"}]}
     * tribe_id :
     */

    public AlertObjBean alert_obj;
    /**
     * Stored as an int that defaults to 0 when unset, although the sample above shows it empty.
     */
    public int tribe_id;

    public static class AlertObjBean {
        /**
         * message : 成功加入圈子。
         * buttons : [{"text":"去圈子","direct":"qfim://forum?id=4868"}]
         */

        public String message;
        public List<ButtonsBean> buttons;

        public static class ButtonsBean {
            /**
             * text : 去圈子
             * direct : qfim://forum?id=4868
             */

            public String text;
            public String direct;
        }
    }
}
