package im;

import com.pelmevex.app247567.MyApplication;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's view of the stored IM messages: the latest message of each conversation (most recent
 * first) and the unread count of each, kept as messages are saved.
 */
public class ImMessageStore {

    public static final ImMessageStore INSTANCE = new ImMessageStore();

    private final LinkedHashMap<String, QfMessage> lastMessages = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new LinkedHashMap<>();
    /** The ids of the received messages counted unread: one saved again (a recall's update) is not counted again. */
    private final java.util.Set<String> counted = new java.util.HashSet<>();

    /**
     * Records message as the latest of chatId; a received unread one (direct 0, read_status 1)
     * raises that conversation's unread count, once.
     */
    public synchronized void saveMessage(QfMessage message, String chatId) {
        if (message == null || chatId == null) {
            return;
        }
        lastMessages.remove(chatId);
        lastMessages.put(chatId, message);
        if (message.getDirect() == QfMessage.DIRECT_RECEIVE && message.getRead_status() != 2
                && (message.getId() == null || counted.add(message.getId()))) {
            Integer count = unread.get(chatId);
            unread.put(chatId, count == null ? 1 : count + 1);
        }
    }

    /** The latest message of each conversation, most recent first. */
    public synchronized List<QfMessage> getLastMessages() {
        List<QfMessage> list = new ArrayList<>(lastMessages.values());
        Collections.reverse(list);
        return list;
    }

    public synchronized int getUnreadCount(String chatId) {
        Integer count = unread.get(chatId);
        return count == null ? 0 : count;
    }

    /** The messages of chatId were read: its unread count is 0, and the badges are told when it was not. */
    public synchronized void markRead(String chatId) {
        if (unread.remove(chatId) != null) {
            MyApplication.getBus().post(new UpdateUnreadLabelEvent(chatId));
        }
    }

    public synchronized void clear() {
        lastMessages.clear();
        unread.clear();
        counted.clear();
    }
}
