package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app247567.R;

/**
 * A message with one button. setContent shows it; the button closes it unless the caller gives
 * it another listener (getConfirmButton).
 */
public class CustomOneBtnDialog extends Dialog {

    private final TextView contentView;
    private final Button confirmButton;

    public CustomOneBtnDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_custom_one_btn);
        contentView = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(v -> dismiss());
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    /**
     * Shows content with the button labelled buttonText.
     */
    public void setContent(String content, String buttonText) {
        contentView.setText(content);
        confirmButton.setText(buttonText);
        show();
    }
}
