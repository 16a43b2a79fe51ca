/*
 * Reuses its parent's paged list as is, swapping call(api, page) for the authenticated-list
 * endpoint.
 */
package com.pelmevex.app247567.fragment.my;

import android.os.Bundle;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;

/**
 * The authenticated users of list kind "type", a page at a time.
 */
public class AuthenticatedFragment extends AuthApplyListFragment {

    public static AuthenticatedFragment newInstance(int type) {
        AuthenticatedFragment fragment = new AuthenticatedFragment();
        Bundle args = new Bundle();
        // Only "type" is set; the overridden call never reads "permission".
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Call<BaseEntity<List<AuthItem>>> call(AuthApi api, int page) {
        return api.authenticatedList(requireArguments().getInt("type"), page);
    }
}
