/*
 * Wraps a post detail with its display state and chooses a layout resource from the style code in
 * getLayoutId.
 */
package com.pelmevex.app247567.entity;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

public class CustomPostEntity {

    public PaiNewDetailEntity paiNewDetailEntity; //数据

    public int postContentHeight;

    public boolean isHidenContent;
    public int from = 0;  // 0 代表是首页  1代表不是首页
    public int style = 3;//模块配置  1 代表 宫格  2表示左右 3表示 图片列表
    public String webUrl = "";
    public double currentShow = 0.3d;

    /**
     * 获取当前样式对应的布局
     */
    public int getLayoutId() {

        // Style 3 and any unknown value both give new_post_style_three, so style 5 gives
        // style_three; style 2 maps to style_one and style 1 to style_two.
        if (this.style == 3) {
            return R.layout.new_post_style_three;
        } else if (this.style == 2) {
            return R.layout.new_post_style_one;
        } else if (this.style == 1) {
            return R.layout.new_post_style_two;
        } else {
            return R.layout.new_post_style_three;
        }
    }
}
