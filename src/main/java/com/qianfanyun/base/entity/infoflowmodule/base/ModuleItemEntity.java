package com.qianfanyun.base.entity.infoflowmodule.base;

import java.io.Serializable;

public class ModuleItemEntity implements Serializable {
}
