package com.pelmevex.app247567.activity.photo.refactor;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Picks photos and videos. The app's router table (QfRouterClass) names this screen.
 */
public class NewPhotoActivity extends BaseActivity {

    /** The files chosen so far. */
    public final java.util.List<com.qianfanyun.base.entity.photo.FileEntity> selected = new java.util.ArrayList<>();
    private final java.util.Map<String, android.widget.TextView> rows = new java.util.LinkedHashMap<>();
    private boolean done;

    /**
     * The gallery is a device this build has no access to: it shows the files of the app's
     * files/gallery folder (pictures, and videos by their extension; only the kind asked for),
     * newest first. A tap chooses a file (with one to pick, that ends the choice).
     */
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        final int max = getIntent().getIntExtra(picker.PhotoSelector.EXTRA_MAX_NUM, 1);
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        // 拍照 when the caller allows the camera: the app's camera screen, whose file is then picked
        if (getIntent().getIntExtra(picker.PhotoSelector.EXTRA_CAMERA_MODE, 0) == -1
                && getIntent().getBooleanExtra(picker.PhotoSelector.EXTRA_SHOW_TAKE_PHOTO, true)) {
            addButton(root, com.pelmevex.app247567.R.id.btn_photo_camera, "拍照", v -> {
                if (max > 1 && selected.size() >= max) {
                    showToast("最多选择" + max + "个");
                    return;
                }
                startActivityForResult(new android.content.Intent(this, NewCameraActivity.class), 2);
            });
        }
        java.io.File[] files = galleryFiles();
        if (files.length == 0) {
            android.widget.TextView empty = new android.widget.TextView(this);
            empty.setText("相册中没有图片");
            root.addView(empty);
        }
        java.util.Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (final java.io.File file : files) {
            android.widget.TextView item = new android.widget.TextView(this);
            item.setId(com.pelmevex.app247567.R.id.tv_photo_item);
            item.setPadding(30, 24, 30, 24);
            item.setOnClickListener(v -> {
                com.qianfanyun.base.entity.photo.FileEntity picked = find(file.getAbsolutePath());
                if (picked != null) {
                    selected.remove(picked);
                } else if (max <= 1) {
                    selected.clear();
                    selected.add(fileEntity(file));
                    confirm();
                    return;
                } else if (selected.size() >= max) {
                    showToast("最多选择" + max + "个");
                    return;
                } else {
                    selected.add(fileEntity(file));
                }
                refreshRows();
            });
            rows.put(file.getAbsolutePath(), item);
            root.addView(item);
        }
        addButton(root, com.pelmevex.app247567.R.id.btn_photo_confirm, "完成", v -> {
            if (selected.isEmpty()) {
                showToast("请选择图片");
                return;
            }
            confirm();
        });
        addButton(root, com.pelmevex.app247567.R.id.btn_photo_preview, "预览", v -> {
            if (selected.isEmpty()) {
                showToast("请选择图片");
                return;
            }
            openPreview(true);
        });
        addButton(root, com.pelmevex.app247567.R.id.btn_photo_browse, "浏览全部", v -> openPreview(false));
        // the chosen pictures to the picture editor, which hands them back (PhotoEditManager.complete)
        addButton(root, com.pelmevex.app247567.R.id.btn_photo_edit, "编辑", v -> {
            photo.PhotoEditManager.getInstance().reset();
            photo.PhotoEditManager.getInstance().selectedFiles.addAll(selected);
            photo.PhotoEditManager.getInstance().needCrop = getIntent().getBooleanExtra(picker.PhotoSelector.EXTRA_ENABLE_CROP, false);
            NewEditPicListActivity.naveToActivity(this);
        });
        setContentView(root);
        refreshRows();
    }

    private void addButton(android.widget.LinearLayout root, int id, String text, android.view.View.OnClickListener listener) {
        android.widget.Button button = new android.widget.Button(this);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        root.addView(button);
    }

    private com.qianfanyun.base.entity.photo.FileEntity find(String path) {
        for (com.qianfanyun.base.entity.photo.FileEntity entity : selected) {
            if (entity.getPath().equals(path)) {
                return entity;
            }
        }
        return null;
    }

    private void refreshRows() {
        for (java.util.Map.Entry<String, android.widget.TextView> row : rows.entrySet()) {
            row.getValue().setText((find(row.getKey()) != null ? "✓ " : "") + new java.io.File(row.getKey()).getName());
        }
    }

    private java.io.File[] galleryFiles() {
        int selectType = getIntent().getIntExtra(picker.PhotoSelector.EXTRA_SELECT_TYPE, 2);
        java.io.File[] files = new java.io.File(getFilesDir(), "gallery").listFiles(
                file -> selectType == 2 || (fileEntity(file).getType() == 2) == (selectType == 1));
        return files == null ? new java.io.File[0] : files;
    }

    /** Pages through the chosen pictures (onlySelected) or all of them, choosing as it goes. */
    private void openPreview(boolean onlySelected) {
        java.util.ArrayList<String> all = new java.util.ArrayList<>(rows.keySet());
        java.util.ArrayList<String> chosen = new java.util.ArrayList<>();
        for (com.qianfanyun.base.entity.photo.FileEntity entity : selected) {
            chosen.add(entity.getPath());
        }
        android.content.Intent intent = new android.content.Intent(this, NewFilePhotoSeeSelectedActivity.class);
        intent.putStringArrayListExtra(NewFilePhotoSeeSelectedActivity.EXTRA_PATHS, all);
        intent.putStringArrayListExtra(NewFilePhotoSeeSelectedActivity.EXTRA_SELECTED, chosen);
        intent.putExtra(NewFilePhotoSeeSelectedActivity.EXTRA_ONLY_SELECTED, onlySelected);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            int max = Math.max(1, getIntent().getIntExtra(picker.PhotoSelector.EXTRA_MAX_NUM, 1));
            selected.clear();
            for (String path : data.getStringArrayListExtra(NewFilePhotoSeeSelectedActivity.EXTRA_SELECTED)) {
                if (selected.size() >= max) {
                    showToast("最多选择" + max + "个");
                    break;
                }
                selected.add(fileEntity(new java.io.File(path)));
            }
            refreshRows();
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            if (getIntent().getIntExtra(picker.PhotoSelector.EXTRA_MAX_NUM, 1) <= 1) {
                selected.clear();
            }
            selected.add(fileEntity(new java.io.File(data.getStringExtra(NewCameraActivity.EXTRA_PATH))));
            confirm();
        }
    }

    private static com.qianfanyun.base.entity.photo.FileEntity fileEntity(java.io.File file) {
        com.qianfanyun.base.entity.photo.FileEntity entity = new com.qianfanyun.base.entity.photo.FileEntity(file.getAbsolutePath());
        String name = file.getName().toLowerCase(java.util.Locale.ROOT);
        entity.setType(name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mov") ? 2 : 0);
        entity.setFileName(file.getName());
        entity.setSize(file.length());
        return entity;
    }

    private void confirm() {
        done = true;
        picker.PhotoSelector.getInstance().onSelected(new java.util.ArrayList<>(selected));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!done && isFinishing()) {
            picker.PhotoSelector.getInstance().onCancel();
        }
    }

    @Override
    protected void onInitData() {
    }
}
