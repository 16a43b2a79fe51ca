package com.qianfanyun.base.wedgit.dialog.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.CollectFolderEntity;

import api.CollectApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The menu of a collect folder: delete it (not the default folder), or cancel.
 */
public class CollectFolderMenuDialog extends DialogFragment {

    private CollectFolderEntity folder;
    private Runnable onDeleteListener;

    /** As the system makes it again (rotation, process restore): the folder comes from the arguments. */
    public CollectFolderMenuDialog() {
    }

    public CollectFolderMenuDialog(CollectFolderEntity folder) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("folder", folder);
        setArguments(arguments);
    }

    public void setOnDeleteListener(Runnable listener) {
        onDeleteListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        folder = (CollectFolderEntity) requireArguments().getSerializable("folder");
        View view = inflater.inflate(R.layout.dialog_collect_folder_menu, container, false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> delete());
        return view;
    }

    private void delete() {
        final android.content.Context context = requireContext().getApplicationContext();
        ApiClient.getInstance().create(CollectApi.class).deleteFolder(folder.getId()).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show();
                if (onDeleteListener != null) {
                    onDeleteListener.run();
                }
                // The page may have been made again (or closed) while the delete was on its way.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int ret) {
                Toast.makeText(context, "网络错误(" + ret + ")", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
