package userdata;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page of tag asks to clear the stored user task data.
 */
public class UserDataResetEvent extends BaseJsEvent {
}
