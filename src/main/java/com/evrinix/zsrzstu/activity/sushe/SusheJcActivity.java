/*
 * Form for submitting a dormitory inspection record with photo attachments. During creation it
 * loads the cc candidates from the server into two parallel arrays and preselects the first. The
 * user fills the fields, picks a check time in a date-time dialog and adds photos from the camera
 * or the gallery. Each photo is re-encoded into DATA_PATH under a timestamped name, and that name
 * is appended to list, which the grid adapter shows. Submit checks the required fields, then posts
 * every field plus each listed file as attach[i]; a reply whose error field is "0" closes the
 * screen. timeStr links the photo source choice to onActivityResult, and sprId holds the chosen cc
 * id.
 */
package com.evrinix.zsrzstu.activity.sushe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.adapter.PicAddAdapter;
import com.evrinix.zsrzstu.bean.UserBean;
import com.evrinix.zsrzstu.dialog.DateTime_Dialog;
import com.evrinix.zsrzstu.utils.Utils;
import com.evrinix.zsrzstu.view.NoScrollGridView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class SusheJcActivity extends BaseActivity {

	@BindView(R.id.header_title)
	TextView headerTitle;
	@BindView(R.id.header_right)
	TextView headerRight;
	@BindView(R.id.et_mc)
	EditText etMc;
	@BindView(R.id.et_jcsj)
	EditText etJcsj;
	@BindView(R.id.et_kfmx)
	EditText etKfmx;
	@BindView(R.id.et_wtfk)
	EditText etWtfk;
	@BindView(R.id.et_szbj)
	EditText etSzbj;
	@BindView(R.id.et_bzr)
	EditText etBzr;
	@BindView(R.id.et_sp)
	EditText etSp;

	@BindView(R.id.gridview)
	NoScrollGridView gridview;

	private Context context;

	/**
	 * File names relative to DATA_PATH, shared with the grid adapter; their order sets each file's
	 * attach index.
	 */
	List<String> list = new ArrayList<>();

	private PicAddAdapter adapter;// 自定义的适配器
	SharedPreferences preferences;


	/**
	 * Request codes that onActivityResult matches to know which picker returned.
	 */
	private static final int TAKE_PICTURE = 1;
	private static final int REQUESTCODE_ALBUM = 2;

	/**
	 * Set when a photo source is chosen and read when the result returns. The format yields 14
	 * digits, so files are named "qj", then those digits, then ".jpg".
	 */
	String timeStr = "";

	/**
	 * Holds only the most recent decoded image, which is recycled before being replaced.
	 */
	private Bitmap bitmap;

	/**
	 * Sent as sendto; it stays "" until getCsr succeeds or the user picks someone.
	 */
	private String sprId = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sushejc_add);
		ButterKnife.bind(this);
		initData();
	}

	private void initData() {
		context = this;
		preferences = context.getSharedPreferences("info", MODE_PRIVATE);
		headerTitle.setText("宿舍检查");
		headerRight.setText("列表");

		adapter = new PicAddAdapter(list, context);
		gridview.setAdapter(adapter);

		// Runs asynchronously, so etSp stays blank until the reply arrives.
		getCsr();
	}

	/**
	 * Checks four fields in order and stops at the first empty one with its own toast. Only an
	 * exact empty string fails, so whitespace passes. etKfmx, etBzr and etSp are not checked.
	 */
	private boolean checkInput() {
		if(etMc.getText().toString().equals("")){
			Toast.makeText(context,"请输入宿舍名称！",Toast.LENGTH_SHORT).show();
			return false;
		}
		else if(etJcsj.getText().toString().equals("")){
			Toast.makeText(context,"请选择检查时间！",Toast.LENGTH_SHORT).show();
			return false;
		}
		else if(etWtfk.getText().toString().equals("")){
			Toast.makeText(context,"请输入问题反馈！",Toast.LENGTH_SHORT).show();
			return false;
		}
		else if(etSzbj.getText().toString().equals("")){
			Toast.makeText(context,"请输入所在班级！",Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}
	
	@OnClick({R.id.header_back, R.id.header_right, R.id.bt_qd, R.id.et_jcsj,R.id.et_sp,R.id.et_sczp})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.header_back:
			finish();
			break;
		case R.id.header_right:
			startActivity(new Intent(context,SusheJcListActivity.class));
			break;
		case R.id.bt_qd:
			if(!checkInput()){
				return;
			}

			PostFormBuilder builder=OkHttpUtils.post()
					.url("http://app.campus.example/rzapp.xs.php?act=dorm_check_form")
					.addParams("token", MyApplication.getToken())
					.addParams("id","0")
					.addParams("uid", preferences.getString("id",""))
					.addParams("room_title",etMc.getText().toString())
					.addParams("check_date",etJcsj.getText().toString())
					.addParams("score",etKfmx.getText().toString())
					.addParams("feedback",etWtfk.getText().toString())
					.addParams("class_title",etSzbj.getText().toString())
					.addParams("admin",etBzr.getText().toString())
					.addParams("sendto",sprId);
			// Each listed name becomes one part: with two photos the parts are attach[0] and
			// attach[1]. The stored name is also sent as the upload file name.
			for (int i = 0; i <list.size() ; i++) {
				builder.addFile("attach["+i+"]",list.get(i),new File(MyApplication.DATA_PATH + "/" + list.get(i)));

			}
			builder .build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e, int id) {
							Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onResponse(String response, int id) {
							try {
								KLog.json("返回------>", response);
								JSONObject object=new JSONObject(response);
								// Success needs the error field to equal "0". A missing key or
								// non-JSON reply throws, which shows the data error toast instead.
								if("0".equals(object.getString("error"))){
									Toast.makeText(context,"添加成功！",Toast.LENGTH_SHORT).show();
									finish();
								}else {
									Toast.makeText(context,"添加失败！"+object.getString("message"),Toast.LENGTH_SHORT).show();
								}

							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(context,"数据错误！",Toast.LENGTH_SHORT).show();
							}
						}
					});

			break;
		case R.id.et_jcsj:
			//定义一个Dialog
			final Calendar c=Calendar.getInstance();
			DateTime_Dialog dialog=new DateTime_Dialog(context,c);
			dialog.setOnDateTimeSetListener(new DateTime_Dialog.OnDateTimeSetListener() {
				@Override
				public void onDateTimeSet(DatePicker datePicker, TimePicker timePicker, int y, int mon, int d, int h, int min) {
					 c.set(Calendar.YEAR,y);
					// The month goes straight into Calendar.MONTH, which is zero-based like
					// DatePicker's month.
					c.set(Calendar.MONTH,mon);
					c.set(Calendar.DAY_OF_MONTH,d);

                    c.set(Calendar.HOUR_OF_DAY,h);
                    c.set(Calendar.MINUTE,min);

                    // Produces minute precision, for example "yyyy-MM-dd HH:mm" filled in as 16
                    // characters, which is what check_date sends.
                    SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    etJcsj.setText(format.format(c.getTime()));
				}
			});

			break;
		case R.id.et_sczp:
			takePhoto();
			break;
		case R.id.et_sp:
			AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(context);
			dialogBuilder.setTitle("请选择抄送人");
			// Position i in arrayName and arrayID refers to the same person, because both arrays
			// are built in one loop.
			dialogBuilder.setItems(arrayName, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					etSp.setText(arrayName[i]);
					sprId=arrayID[i];

				}
			});
			dialogBuilder.show();
			break;
		}
	}

	/**
	 * Parallel arrays of ids and names; they stay null until getCsr parses a reply.
	 */
	String[] arrayID;
	String[] arrayName;
	private void getCsr() {
		OkHttpUtils.post()
				.url("http://app.campus.example/rzapp.xs.php?act=sendto_list")
				.addParams("token", MyApplication.getToken())
				.addParams("uid", preferences.getString("id",""))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(String response, int id) {
						try {
							KLog.json("登录返回------>", response);
							Gson gson=new Gson();
							UserBean bean=gson.fromJson(response, UserBean.class);

							List<String> listID=new ArrayList<>();
							List<String> listName=new ArrayList<>();

							// The ids are turned into strings by concatenation, so a numeric id
							// such as 7 becomes "7".
							for (int j = 0; j <bean.getData().size() ; j++) {
								listID.add(""+bean.getData().get(j).getId());
								listName.add(bean.getData().get(j).getName());
							}

							arrayID=listID.toArray(new String[listID.size()]);
							arrayName=listName.toArray(new String[listName.size()]);

							// If the data list is empty, index 0 throws. The catch then leaves
							// etSp and sprId unset.
							etSp.setText(arrayName[0]);
							sprId=arrayID[0];

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}


	private void takePhoto() {
		//调出选择框！！
		final String[] items = new String[]{"拍照", "从相册选择"}; //创建item
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);  //创建对话框构建器
		//设置参数
		alertBuilder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The name is fixed when the source is chosen, not when the image returns. Two
				// photos in the same second get one name: the second save replaces the first file,
				// and list holds that name twice.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
				Date curDate = new Date(System.currentTimeMillis());//获取当前时间
				timeStr = formatter.format(curDate);  //精确到秒信息，用来区分文件

				if ("拍照".equals(items[which])){
					try {
						File file = new File(MyApplication.DATA_PATH);//存放照片的文件夹

						if (!file.exists()) {
							file.mkdirs();
						}
						// The camera always writes to this one file, which each shot overwrites;
						// onActivityResult copies it to a timestamped name.
						File f = new File(MyApplication.DATA_PATH, "pic.jpg");//照片的名字


						Intent intent ;
						Uri uri;
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
							intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							uri = FileProvider.getUriForFile(getApplicationContext(),
									"com.evrinix.zsrzstu.fileProvider", f);
							intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						} else {
							intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							uri = Uri.fromFile(f);
						}
						intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
						startActivityForResult(intent, TAKE_PICTURE);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else if("从相册选择".equals(items[which])){
					Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);//从相册中选取图片
					startActivityForResult(intent, REQUESTCODE_ALBUM);

				}
			}
		});

		alertBuilder.show();  //显示一个dialog
	}


	/*
	获取以后，Activity的回调！
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Refreshes the grid for any camera result, cancelled ones included, before the switch
		// runs.
		if(requestCode==TAKE_PICTURE){
			adapter.notifyDataSetChanged();
		}
		switch (requestCode) {
			case TAKE_PICTURE:  //拍照的时候返回的
				// A cancelled capture skips this block, so nothing is added to list.
				if (resultCode == RESULT_OK) {  //拍照过程正常！
					System.gc();
					if(bitmap!=null){
						bitmap.recycle();
					}
					// Decodes the camera file through Utils.getSmallBitmap and saves the result
					// under the timestamped name, leaving pic.jpg free for the next shot.
					bitmap = Utils.getSmallBitmap(MyApplication.DATA_PATH+ "/pic.jpg");
					Utils.SaveBMP(MyApplication.DATA_PATH+ "/", "qj"+timeStr + ".jpg", bitmap);
					list.add("qj"+timeStr + ".jpg");

					adapter.notifyDataSetChanged();
				}

				break;
			case REQUESTCODE_ALBUM:
				// resultCode is not checked here. A cancelled pick gives null data, the next line
				// throws, and the catch leaves list unchanged.
				try{

					Uri uri = data.getData(); //返回相册的路径
					String[] proj = { MediaStore.Images.Media.DATA };
					// Asks the media store for the DATA column to turn the content Uri into a file
					// path.
					Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
					String fileSrc;
					try {
						cursor.moveToFirst();
						int columnIndex = cursor.getColumnIndex(proj[0]);
						fileSrc = cursor.getString(columnIndex);
					} finally {
						cursor.close();
					}

					if(bitmap!=null){
						bitmap.recycle();
					}
					bitmap = Utils.getSmallBitmap(fileSrc);

					// Same naming as the camera case, so both sources add the same kind of entry
					// to list.
					Utils.SaveBMP(MyApplication.DATA_PATH, "qj"+timeStr + ".jpg", bitmap);

					list.add("qj"+timeStr + ".jpg");

					adapter.notifyDataSetChanged();
				}catch(Exception e){
					e.printStackTrace();
				}
				break;

		}

	}

}
