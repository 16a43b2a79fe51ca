/*
 * Checks two entity rules without Android. ChannelModuleEntity, parsed with fastjson, must report
 * module data only when a list holds an item, and CustomPostEntity.getLayoutId must map each style
 * to a layout.
 */
package com.pelmevex.app247567.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.R;

import org.junit.Test;

public class EntityRulesTest {

    @Test
    public void channelHasModuleDataWhenAnyListHoldsAnItem() {
        ChannelModuleEntity empty = JSON.parseObject("{\"top\":[],\"cursor\":3}", ChannelModuleEntity.class);
        assertEquals(3, empty.getCursor());
        assertFalse(empty.hasModuleData());
        // One item in feed is enough, while an empty top list with only a cursor is not.
        ChannelModuleEntity feed = JSON.parseObject("{\"top\":[],\"feed\":[{}]}", ChannelModuleEntity.class);
        assertTrue(feed.hasModuleData());
    }

    @Test
    public void customPostStyleChoosesItsLayout() {
        CustomPostEntity post = new CustomPostEntity();
        // A new entity, with style not yet set, gets the same layout as the unknown style 9 below.
        assertEquals(R.layout.new_post_style_three, post.getLayoutId());
        post.style = 2;
        assertEquals(R.layout.new_post_style_one, post.getLayoutId());
        post.style = 1;
        assertEquals(R.layout.new_post_style_two, post.getLayoutId());
        post.style = 9;
        assertEquals(R.layout.new_post_style_three, post.getLayoutId());
    }
}
