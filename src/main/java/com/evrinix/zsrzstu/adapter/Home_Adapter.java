/*
 * Binds each home-grid tile's label, icon, visibility and unread badge, and on tap turns the
 * tile's event string into a screen launch. Most events start an activity directly with fixed
 * extras. "main7" goes through goWeb, which posts the session token and stored credentials to a
 * portal endpoint and opens the returned URL in WebActivity. "main42" goes through goRSA, which
 * fetches a public key, RSA-encrypts the stored cid value, Base64-encodes it and hands it to
 * goRSAUrl to log in and open the returned URL. Both network paths share the progressDialog field:
 * it is shown before the request and cancelled when a callback runs.
 */
package com.evrinix.zsrzstu.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.UploadPhotosActivity;
import com.evrinix.zsrzstu.activity.course.ChengJiListActivity;
import com.evrinix.zsrzstu.activity.course.CourseListActivity;
import com.evrinix.zsrzstu.activity.course.KeChengBiaoListActivity;
import com.evrinix.zsrzstu.activity.home.BookListActivity;
import com.evrinix.zsrzstu.activity.home.WebActivity;
import com.evrinix.zsrzstu.activity.home.WebViewActivity;
import com.evrinix.zsrzstu.activity.huodong.HdList1Activity;
import com.evrinix.zsrzstu.activity.huodong.HdListActivity;
import com.evrinix.zsrzstu.activity.mail.YzxxActivity;
import com.evrinix.zsrzstu.activity.qingjia.QjManagerActivity;
import com.evrinix.zsrzstu.activity.ribao.RiBaoActivity;
import com.evrinix.zsrzstu.activity.seat.RoomListActivity;
import com.evrinix.zsrzstu.activity.seat.RoomSeatJdActivity;
import com.evrinix.zsrzstu.activity.setting.YjActivity;
import com.evrinix.zsrzstu.activity.sthd.StHdListActivity;
import com.evrinix.zsrzstu.activity.sthd.StListActivity;
import com.evrinix.zsrzstu.activity.suguan.SuguanActivity;
import com.evrinix.zsrzstu.activity.sushe.JsJcActivity;
import com.evrinix.zsrzstu.activity.sushe.SusheByActivity;
import com.evrinix.zsrzstu.activity.sushe.SusheJcActivity;
import com.evrinix.zsrzstu.activity.swpb.ShiWu_Activity;
import com.evrinix.zsrzstu.activity.wthd.HdbmListActivity;
import com.evrinix.zsrzstu.activity.wthd.WthdListActivity;
import com.evrinix.zsrzstu.activity.zoudu.ZouduActivity;
import com.evrinix.zsrzstu.activity.zxbx.RepairModuleActivity;
import com.evrinix.zsrzstu.activity.zylt.BghListActivity;
import com.evrinix.zsrzstu.bean.HomeBean;
import com.evrinix.zsrzstu.bean.RSAUrlBean;
import com.evrinix.zsrzstu.bean.UrlBean;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Des:首页功能入口适配器
 */

public class Home_Adapter extends BaseRecycleAdapter<HomeBean> {
	
	/**
	 * Profile strings copied from the "info" preferences under keys xm, xh, bjmc, xymc, zymc, nj
	 * and xb on every tap.
	 */
	private String xm, xh, bjmc, xymc,zymc,nj,xb;
	/**
	 * Opened once in the constructor for goWeb and goWeb1, and reassigned on each tap before the
	 * fields above are read.
	 */
	private SharedPreferences preferences;
	
	/**
	 * Used to start every activity, show toasts and build the progress dialog.
	 */
	private Context context;


	/**
	 * The context must be usable for getSharedPreferences here, because preferences is read in
	 * goWeb even when no tile has been tapped yet.
	 */
	public Home_Adapter(Context context, ArrayList<HomeBean> datas, int layoutId) {
		super(context, datas, layoutId);
		this.context = context;
		preferences = this.context.getSharedPreferences("info", Context.MODE_PRIVATE);
	}

	@Override
	protected void bindViews(final BaseViewHolder holder, final HomeBean item) {
		// The setters chain, so one call fills the label, icon, frame visibility and unread badge
		// before the click listener is attached to the same frame.
		holder.setText(R.id.home_text, item.getName())
				.setImageResource(R.id.home_image, item.getResId())
                .setVisible(R.id.home_frame,item.isVisible())
                .setUnread(R.id.home_unread,item.getUnRead()) //显示或隐藏未读数
				.setOnClickListener(R.id.home_frame, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Values are reloaded on every tap rather than cached at construction, so
						// edits made to "info" after the adapter was built are picked up, and
						// idCard is set before goRSA reads it.
						preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
						xm = preferences.getString("xm", "");
						xh = preferences.getString("xh", "");
						bjmc = preferences.getString("bjmc", "");
						xymc = preferences.getString("xymc", "");
						zymc = preferences.getString("zymc", "");
						nj = preferences.getString("nj", "");
						xb = preferences.getString("xb", "");
						idCard = preferences.getString("cid", "");

						// The event is checked against each key by separate ifs; the keys are
						// distinct, so at most one branch runs. getEvent must not return null,
						// because equals is called on it.
						String event = item.getEvent();          //点击获取标识
						if (event.equals("main1")) {        //我的课表
							// The tag extra carries the tile's label into the target screen.
							context.startActivity(new Intent(context, KeChengBiaoListActivity.class).putExtra("tag", "我的课表"));
						}
						if (event.equals("main2")) {        //我的成绩
							context.startActivity(new Intent(context, ChengJiListActivity.class).putExtra("tag", "我的成绩"));
						}
						if (event.equals("main3")) {        //我的签到
							// CourseListActivity serves main3, main4, main5 and main8, which are
							// told apart only by the tag extra.
							context.startActivity(new Intent(context, CourseListActivity.class).putExtra("tag", "我的签到"));
						}
						if (event.equals("main4")) {        //我的作业
                            context.startActivity(new Intent(context, CourseListActivity.class).putExtra("tag", "我的作业"));
						}
						if (event.equals("main5")) {        //我的提问
                            context.startActivity(new Intent(context, CourseListActivity.class).putExtra("tag", "我的提问"));
						}
						if (event.equals("main36")) {        //人脸采集
                            context.startActivity(new Intent(context, UploadPhotosActivity.class).putExtra("tag", "人脸采集"));
						}
						event.equals("main6");
						if (event.equals("main7")) {        //教学空间
							// For example, main7 sends action "mooc" and later opens the returned
							// URL under the title 教学空间.
							goWeb("mooc","教学空间");
						}
						if (event.equals("main8")) {        //课程讨论区
                            context.startActivity(new Intent(context, CourseListActivity.class).putExtra("tag", "课程讨论区"));
						}
						if (event.equals("main11")) {        //我的假期
                            context.startActivity(new Intent(context, QjManagerActivity.class));
						}
						if (event.equals("main12")) {        //我的借阅
                            context.startActivity(new Intent(context, BookListActivity.class));
						}
                        if (event.equals("main13")) {        //失物招领
                            context.startActivity(new Intent(context,ShiWu_Activity.class));
                        }
                        if (event.equals("main14")) {        //报修
                            context.startActivity(new Intent(context, RepairModuleActivity.class));
                        }
                        if (event.equals("main15")) {        //书记信箱
                            // YzxxActivity serves both main15 and main16, which differ only in
                            // their tag.
                            context.startActivity(new Intent(context, YzxxActivity.class).putExtra("tag", "书记信箱"));
                        }
						if (event.equals("main16")) {        //院长信箱
							context.startActivity(new Intent(context, YzxxActivity.class).putExtra("tag", "院长信箱"));
						}
						if (event.equals("main17")) {        //三维校园
							context.startActivity(new Intent(context, WebActivity.class).putExtra("tag", "三维校园").putExtra("url", "https://720yun.com/t/738jepuyum5?scene_id=16018597"));
						}
						if (event.equals("main18")) {        //毕肄业查询
							context.startActivity(new Intent(context, BghListActivity.class));
						}
						if (event.equals("main19")) {        //心理问卷
							context.startActivity(new Intent(context, YjActivity.class));
						}
						if (event.equals("main20")) {        //走读备案
							context.startActivity(new Intent(context, ZouduActivity.class));
						}
						if (event.equals("main21")) {        //顶岗日报
							// RiBaoActivity serves main21, main22 and main23, which pass mark 1, 2
							// and 3.
							context.startActivity(new Intent(context, RiBaoActivity.class).putExtra("mark",1));
						}
						if (event.equals("main22")) {        //周报月报
							context.startActivity(new Intent(context, RiBaoActivity.class).putExtra("mark",2));
						}
                        if (event.equals("main23")) {        //实习实训
                            context.startActivity(new Intent(context, RiBaoActivity.class).putExtra("mark",3));
                        }
						if (event.equals("main24")) {        //宿舍卫生抽查
							context.startActivity(new Intent(context, SusheJcActivity.class));
						}
						if (event.equals("main25")) {        //宿舍分值查看
							context.startActivity(new Intent(context, SusheByActivity.class));
						}
						if (event.equals("main26")) {        //教室卫生抽查
							context.startActivity(new Intent(context, JsJcActivity.class));
						}
						if (event.equals("main27")) {        //我要投活动
							context.startActivity(new Intent(context, WthdListActivity.class));
						}

						if (event.equals("main28")) {        //人队审核
							context.startActivity(new Intent(context,HdbmListActivity.class));
						}
						if (event.equals("main29")) {        //申请转团
							context.startActivity(new Intent(context,StListActivity.class));
						}

						if (event.equals("main30")) {        //社团活动报名
							context.startActivity(new Intent(context, StHdListActivity.class));
						}

						if (event.equals("main31")) {        //活动预约
							// HdListActivity serves main31 and main33, which differ in their did
							// value ("1" or "2") and their name.
							context.startActivity(new Intent(context,HdListActivity.class).putExtra("did","1").putExtra("name","活动预约"));
						}

						if (event.equals("main32")) {        //场所预约
							context.startActivity(new Intent(context,RoomListActivity.class));
						}

						if (event.equals("main33")) {        //信息素养培训
							context.startActivity(new Intent(context,HdListActivity.class).putExtra("did","2").putExtra("name","信息素养培训"));
						}

						if (event.equals("main34")) {        //阅读培养活动
							context.startActivity(new Intent(context,HdList1Activity.class).putExtra("name","阅读培养活动"));
						}

						if (event.equals("main35")) {        //座位
							context.startActivity(new Intent(context,RoomSeatJdActivity.class));
						}
						if (event.equals("main37")) {        //宿管管理
							// main37 to main41 all open SuguanActivity with a tag and a page URL
							// that ends in an empty idCard= parameter.
							context.startActivity(new Intent(context, SuguanActivity.class)
									.putExtra("tag", "宿管管理")
									.putExtra("url", "http://10.6.20.42/h5/#/pages/permissions/permissions?idCard="));
						}
						if (event.equals("main38")) {        //维修报修
							context.startActivity(new Intent(context, SuguanActivity.class)
									.putExtra("tag", "维修报修")
									.putExtra("url", "http://10.6.20.42/h5/#/pages/repair/repair?idCard="));

						}
						if (event.equals("main39")) {        //调查问卷
							context.startActivity(new Intent(context, SuguanActivity.class)
									.putExtra("tag", "调查问卷")
									.putExtra("url", "http://10.6.20.42/h5/#/pages/investigation/investigation?idCard="));
						}
						if (event.equals("main40")) {        //投诉建议
							context.startActivity(new Intent(context, SuguanActivity.class)
									.putExtra("tag", "投诉建议")
									.putExtra("url", "http://10.6.20.42/h5/#/pages/proposal/proposal?idCard="));
						}

						if (event.equals("main41")) {        //考勤概括
							context.startActivity(new Intent(context, SuguanActivity.class)
									.putExtra("tag", "考勤概括")
									.putExtra("url", "http://10.6.20.42/h5/#/pages/index/index?idCard="));
						}

						if (event.equals("main42")) {        //宿管系统
							// This is the only branch that needs two requests: first a key fetch,
							// then a login.
							goRSA();
						}

					}
				});
	}

	/**
	 * Filled from the "cid" preference on each tap and read by goRSA's response callback when the
	 * key arrives.
	 */
	private String idCard;
	//宿管系统，先获取公钥，再加密身份证去请求
	private void goRSA() {
		// The dialog is cancelled in goRSA's own callbacks, before goRSAUrl posts, so it is not
		// visible during the login request.
		showProgressDialog("页面加载中...");
		OkHttpUtils.get().url("http://dorm.example/dmp/secure/publicKey").build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				cancleProgressDialog();
				Toast.makeText(context, "获取地址失败！", Toast.LENGTH_SHORT).show();
				}
			@Override
			public void onResponse(String response, int id) {
				try {
					cancleProgressDialog();
					// Only code 200 continues. Any other code ends the flow after the dialog has
					// been closed, with no message.
					UrlBean bean = new Gson().fromJson(response, UrlBean.class);
					if(bean.getCode()==200) {
						// Built from the key string in result with no private key, so this object
						// can only encrypt with the public key.
						RSA rsaPublic = new RSA(null, bean.getResult());
						// The UTF-8 bytes of idCard are encrypted. An empty cid still produces a
						// ciphertext.
						byte[] encrypted = rsaPublic.encrypt(StrUtil.bytes(idCard, CharsetUtil.CHARSET_UTF_8), KeyType.PublicKey);
						// Base64.DEFAULT can insert line breaks into the encoded text, and these
						// are carried into the JSON value as is.
						String encryptedIdCard = Base64.encodeToString(encrypted, Base64.DEFAULT);
						// goRSAUrl can throw JSONException. That exception, like any parse or
						// encryption failure, falls into the catch below without a toast.
						goRSAUrl(encryptedIdCard);
					}
				} catch (Exception e) {

				}
			}
		});
	}

	/**
	 * Posts {"idCard": encryptedIdCard} as a JSON body. On code 200 it opens result.url in
	 * WebViewActivity; otherwise it shows the server's message.
	 */
	private void goRSAUrl(String encryptedIdCard) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("idCard", encryptedIdCard);

		OkHttpUtils.postString().url("http://dorm.example/dmp/m/login/").content(jsonObject.toString()).mediaType(MediaType.parse("application/json;charset=utf-8")).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				// By this point the dialog was already cancelled and nulled in goRSA, so this call
				// and the one below do nothing.
				cancleProgressDialog();
			}

			@Override
			public void onResponse(String response, int id) {
				try {
					cancleProgressDialog();
					KLog.json("登录返回------>",response);
					RSAUrlBean fromJson = new Gson().fromJson(response, RSAUrlBean.class);
					// Unlike goWeb, the URL is opened only on code 200, and it is read from result
					// rather than data.
					if(fromJson.getCode()==200){
						context.startActivity(new Intent(context, WebViewActivity.class).putExtra("tag", "宿管系统").putExtra("url", fromJson.getResult().getUrl()));
					}else{
						Toast.makeText(context,fromJson.getMessage(),Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {

				}
			}
		});
	}

	/**
	 * Posts the token, the action tp, and the password2 and id preferences as form fields, then
	 * opens data.url in WebActivity titled with tag.
	 */
	private void goWeb(String tp,String tag){
		showProgressDialog("页面加载中...");
		OkHttpUtils.post().url("http://portal.example/app.mh.php?act=auth_stu")
				.addParams("token", MyApplication.getToken())
				.addParams("action", tp)
				.addParams("password",preferences.getString("password2",""))
				.addParams("uid",preferences.getString("id",""))
				.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				// A network failure closes the dialog and shows a short toast. No screen is
				// opened.
				cancleProgressDialog();
				Toast.makeText(context,"获取地址失败！",Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(String response, int id) {
				try {
					cancleProgressDialog();
					KLog.json("登录返回------>",response);
					// No code check is made here. If data is missing, getData().getUrl() throws
					// inside the try, and nothing is opened.
					UrlBean fromJson = new Gson().fromJson(response, UrlBean.class);
					context.startActivity(new Intent(context, WebActivity.class)
							.putExtra("tag", tag)
							.putExtra("url",fromJson.getData().getUrl()));

				} catch (Exception e) {

				}
			}
		});
	}

	/**
	 * Same flow as goWeb, but it calls the getCloudUrl action and sends only the token and uid.
	 */
	private void goWeb1(String tag){
		showProgressDialog("页面加载中...");
		OkHttpUtils.post().url("http://portal.example/app.mh.php?act=getCloudUrl")
				.addParams("token", MyApplication.getToken())
				.addParams("uid",preferences.getString("id",""))
				.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				cancleProgressDialog();
				Toast.makeText(context,"获取地址失败！",Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(String response, int id) {
				try {
					cancleProgressDialog();
					KLog.json("登录返回------>",response);
					UrlBean fromJson = new Gson().fromJson(response, UrlBean.class);
					context.startActivity(new Intent(context, WebActivity.class)
							.putExtra("tag", tag)
							.putExtra("url",fromJson.getData().getUrl()));

				} catch (Exception e) {

				}
			}
		});
	}

	// 显示一个等待进度条
	private ProgressDialog progressDialog;

	/**
	 * Each call creates a new dialog and overwrites the field, so only the most recent one can be
	 * cancelled by cancleProgressDialog.
	 */
	private void showProgressDialog(String text) {
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(text);
		// Taps outside the dialog do not dismiss it. The key listener below returns false, so Back
		// keeps its default handling.
		progressDialog.setCanceledOnTouchOutside(false);
		//按键监听，返回false不拦截按键
		progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				return false;
			}
		});
		progressDialog.show();
	}

	/**
	 * Only a showing dialog is cancelled. Nulling the field afterwards makes repeated calls from
	 * several callbacks harmless.
	 */
	private void cancleProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
			progressDialog = null;
		}
	}

}
