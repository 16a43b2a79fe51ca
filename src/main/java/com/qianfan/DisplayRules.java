package com.qianfan;

import android.content.Context;

import com.qianfanyun.base.entity.emoji.Emojicon;
import com.wangjing.utilslibrary.ApplicationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The built-in emoji table: each token ("[微笑]") with its group and its picture, the drawable
 * "emoji_N" (N from 1, in table order; 0 when the app has no such drawable).
 */
public enum DisplayRules {
    WEIXIAO("[微笑]", 1), PIEZUI("[撇嘴]", 1), SE("[色]", 1), FADAI("[发呆]", 1), DEYI("[得意]", 1),
    LIULEI("[流泪]", 1), HAIXIU("[害羞]", 1), BIZUI("[闭嘴]", 1), SHUI("[睡]", 1), DAKU("[大哭]", 1),
    GANGA("[尴尬]", 1), FANU("[发怒]", 1), TIAOPI("[调皮]", 1), ZIYA("[呲牙]", 1), JINGYA("[惊讶]", 1),
    NANGUO("[难过]", 1), KU("[酷]", 1), ZHUAKUANG("[抓狂]", 1), TU("[吐]", 1), TOUXIAO("[偷笑]", 1),
    KEAI("[可爱]", 1), BAIYAN("[白眼]", 1), AOMAN("[傲慢]", 1), KUN("[困]", 1), JINGKONG("[惊恐]", 1),
    LIUHAN("[流汗]", 1), HANXIAO("[憨笑]", 1), YONGSHI("[悠闲]", 1), FENDOU("[奋斗]", 1), ZHOUMA("[咒骂]", 1),
    YIWEN("[疑问]", 1), XU("[嘘]", 1), YUN("[晕]", 1), ZAIJIAN("[再见]", 1), ZAN("[强]", 1),
    RUO("[弱]", 1), WOSHOU("[握手]", 1), SHENGLI("[胜利]", 1), MEIGUI("[玫瑰]", 1), AIXIN("[爱心]", 1);

    private final String emojiStr;
    private final int type;

    DisplayRules(String emojiStr, int type) {
        this.emojiStr = emojiStr;
        this.type = type;
    }

    /**
     * The drawable of this emoji, "emoji_" + (ordinal + 1); 0 when the app has none.
     */
    public int getResId() {
        Context context = ApplicationUtils.getApplication();
        return context.getResources().getIdentifier("emoji_" + (ordinal() + 1), "drawable", context.getPackageName());
    }

    public Emojicon toEmojicon() {
        return new Emojicon(getResId(), type, emojiStr);
    }

    /**
     * The emoji of the token, or null when the table has none.
     */
    public static Emojicon getEmojiFromName(String name) {
        for (DisplayRules rule : values()) {
            if (rule.emojiStr.equals(name)) {
                return rule.toEmojicon();
            }
        }
        return null;
    }

    /**
     * The emojis of one group, in table order.
     */
    public static List<Emojicon> getAllByType(int type) {
        List<Emojicon> list = new ArrayList<>();
        for (DisplayRules rule : values()) {
            if (rule.type == type) {
                list.add(rule.toEmojicon());
            }
        }
        return list;
    }

    /**
     * Every token with its drawable id, in table order.
     */
    public static Map<String, Integer> getMapAll() {
        Map<String, Integer> map = new LinkedHashMap<>();
        for (DisplayRules rule : values()) {
            map.put(rule.emojiStr, rule.getResId());
        }
        return Collections.unmodifiableMap(map);
    }
}
