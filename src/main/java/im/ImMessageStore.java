package im;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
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

    /**
     * Records message as the latest of chatId; a received unread one (direct 0, read_status 1)
     * raises that conversation's unread count.
     */
    public synchronized void saveMessage(QfMessage message, String chatId) {
        if (message == null || chatId == null) {
            return;
        }
        lastMessages.remove(chatId);
        lastMessages.put(chatId, message);
        if (message.getDirect() == QfMessage.DIRECT_RECEIVE && message.getRead_status() != 2) {
            Integer count = unread.get(chatId);
            unread.put(chatId, count == null ? 1 : count + 1);
        }
    }

    public synchronized QfMessage getLastMessage(String chatId) {
        return lastMessages.get(chatId);
    }

    /**
     * Conversation ids, the most recently active first.
     */
    public synchronized List<String> getConversationIds() {
        List<String> ids = new ArrayList<>(lastMessages.keySet());
        java.util.Collections.reverse(ids);
        return ids;
    }

    public synchronized int getUnreadCount(String chatId) {
        Integer count = unread.get(chatId);
        return count == null ? 0 : count;
    }

    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (Integer count : unread.values()) {
            total += count;
        }
        return total;
    }

    public synchronized void markRead(String chatId) {
        unread.remove(chatId);
    }

    public synchronized void clear() {
        lastMessages.clear();
        unread.clear();
    }
}
