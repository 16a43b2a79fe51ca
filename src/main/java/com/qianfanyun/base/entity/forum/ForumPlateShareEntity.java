package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class ForumPlateShareEntity implements Serializable {
}
