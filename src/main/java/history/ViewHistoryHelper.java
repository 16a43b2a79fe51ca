package history;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.ApplicationUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The user's reading history (newest first, at most 200 items), kept in preferences as JSON. An
 * item read again moves to the top.
 */
public class ViewHistoryHelper {

    private static final String PREFS = "view_history";
    private static final String KEY = "items";
    private static final int MAX = 200;

    private static ViewHistoryHelper instance;

    public static synchronized ViewHistoryHelper getInstance() {
        if (instance == null) {
            instance = new ViewHistoryHelper();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return ApplicationUtils.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized List<ViewHistoryItemEntity> getAll() {
        String json = prefs().getString(KEY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            List<ViewHistoryItemEntity> list = JSON.parseArray(json, ViewHistoryItemEntity.class);
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public synchronized void insert(ViewHistoryItemEntity entity) {
        if (entity == null) {
            return;
        }
        if (entity.getTime() == 0) {
            entity.setTime(System.currentTimeMillis());
        }
        List<ViewHistoryItemEntity> list = getAll();
        Iterator<ViewHistoryItemEntity> it = list.iterator();
        while (it.hasNext()) {
            ViewHistoryItemEntity e = it.next();
            if (e.getType() == entity.getType() && e.getSide_id() == entity.getSide_id()
                    && String.valueOf(e.getUid()).equals(String.valueOf(entity.getUid()))) {
                it.remove();
            }
        }
        list.add(0, entity);
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        prefs().edit().putString(KEY, JSON.toJSONString(list)).apply();
    }
}
