// Stand-in for Egame's exit and more-games service: exit asks in a plain two-button dialog, more
// only logs that it was asked.
package cn.play.dserv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class CheckTool {
	private static final String TAG = "CheckTool";

	public static void init(Context context) {
		Log.i(TAG, "init");
	}

	public static void exit(Context context, final ExitCallBack callBack) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("确定退出游戏？");
		builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				callBack.exit();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				callBack.cancel();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.setCancelable(false);
		dialog.show();
	}

	public static void more(Context context) {
		Log.i(TAG, "more");
	}
}
