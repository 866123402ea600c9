/*
 * Builds a form screen that collects text fields and picked files, then posts them as one
 * multipart request to the org_form endpoint. Three fields are filled through choice dialogs: a
 * fixed five-item list for etLb, and server-loaded lists from getDeparts and getCsr. Each dialog
 * writes a display name into its EditText and a separate code into stlb, hdbm or zdls, and those
 * codes are what get sent. Paths picked with LFilePicker come back through onActivityResult and
 * are appended to list, which the File_Ada1 grid shares. Submitting runs checkInput first and
 * closes the screen only when the response's "error" field is "0".
 */
package com.evrinix.zsrzstu.activity.sthd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.evrinix.zsrzstu.MyApplication;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.activity.BaseActivity;
import com.evrinix.zsrzstu.adapter.File_Ada1;
import com.evrinix.zsrzstu.bean.DepartBean;
import com.evrinix.zsrzstu.view.NoScrollGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class StActivity extends BaseActivity {

    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.header_right)
    TextView headerRight;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.et_lb)
    EditText etLb;
    @BindView(R.id.et_lxdh)
    EditText etLxdh;
    @BindView(R.id.et_zdls)
    EditText etZdls;
    @BindView(R.id.et_hdbm)
    EditText etHdbm;
    @BindView(R.id.et_stjj)
    EditText etStjj;
    @BindView(R.id.et_sczp)
    Button etSczp;
    @BindView(R.id.list_file)
    NoScrollGridView listFile;
    @BindView(R.id.et_sp)
    EditText etSp;
    @BindView(R.id.bt_qd)
    Button btQd;
    /**
     * Passed to the file picker and matched again in onActivityResult, so only that picker's
     * results reach the list.
     */
    private int REQUESTCODE_FROM_ACTIVITY = 1000;
    private File_Ada1 ada;
    SharedPreferences preferences;
    private Context context;
    /**
     * The same instance is handed to File_Ada1, so changes here show up after
     * notifyDataSetChanged; each entry is uploaded as an "attach" part.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Holds the 1-based position of the etLb choice as text, and stays empty until the dialog is
     * used.
     */
    private String stlb = "";
    /**
     * Holds the id matching the etHdbm name chosen from getDeparts; it is sent as academic_id.
     */
    private String hdbm = "";
    /**
     * Holds the id chosen from getCsr and is sent as guider; checkInput tests this value rather
     * than etZdls's text.
     */
    private String zdls="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_st_add);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initData uses headerTitle and listFile.
        initData();
    }

    private void initData() {
        context = this;
        // The stored "id" becomes the uid for both the submit and getCsr requests, and falls back
        // to an empty string when the key is missing.
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
        headerTitle.setText("社团");
        // The adapter keeps this list reference, so later addAll calls need only a notify and no
        // new adapter.
        ada=new File_Ada1(context,list);
        listFile.setAdapter(ada);

    }

    /**
     * Checks fields in a fixed order, shows a toast for the first empty one and returns false;
     * text is compared to "" exactly, so whitespace-only input passes, and the description and
     * files are optional.
     */
    private boolean checkInput(){
        if(etMc.getText().toString().equals("")){
            Toast.makeText(context, "请输入社团名称！", Toast.LENGTH_SHORT).show();
            return  false;
        }
        if(etLxdh.getText().toString().equals("")){
            Toast.makeText(context, "请输入联系电话！", Toast.LENGTH_SHORT).show();
            return  false;
        }
        if(etLb.getText().toString().equals("")){
            Toast.makeText(context, "请选择社团类别", Toast.LENGTH_SHORT).show();
            return  false;
        }
        if(etHdbm.getText().toString().equals("")){
            Toast.makeText(context, "请选择活动部门！", Toast.LENGTH_SHORT).show();
            return  false;
        }
        // The id is tested rather than the text field because the id is what the request carries.
        if(zdls.equals("")){
            Toast.makeText(context, "请输入指导老师！", Toast.LENGTH_SHORT).show();
            return  false;
        }
        return true;
    }
    /**
     * One handler serves all seven clickable views, and the binding class routes each of their
     * clicks here.
     */
    @OnClick({R.id.header_back, R.id.header_right, R.id.et_lb, R.id.et_hdbm, R.id.et_zdls, R.id.bt_qd, R.id.et_sczp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                startActivity(new Intent(context,StListActivity.class));
                break;
            case R.id.et_lb:
                // The position in this array decides the code stored in stlb, so reordering it
                // changes what is sent.
                final String[] arrayName = {"四大类", "公益实践类", "理论学习类", "文体艺术类", "学术科技类"};
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("请选择社团类别");
                //    指定下拉列表的显示数据
                //    设置一个下拉的列表选择项
                builder.setItems(arrayName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etLb.setText(arrayName[which]);
                        // which is 0-based, so tapping the third item (which = 2) sets stlb to
                        // "3".
                        stlb = "" + (which+1);
                    }
                });
                builder.show();

                break;
            case R.id.et_hdbm:
                getDeparts();
                break;
            case R.id.et_zdls:

                getCsr();
                break;
            case R.id.bt_qd:
                // Returning here means no request is built while a required field is empty.
                if(!checkInput()){
                return;
                }
                PostFormBuilder formBuilder = OkHttpUtils.post().url("http://api.campus.example/rzapp.xs.php?act=org_form");
                // id is always "0" here; depart carries the chosen display name and academic_id
                // carries its matching id.
                formBuilder.addParams("token", MyApplication.getToken()).addParams("id", "0").
                            addParams("uid", preferences.getString("id","")).addParams("title", etMc.getText().toString()).
                            addParams("stlx", stlb).addParams("phone", etLxdh.getText().toString()).addParams("guider", zdls).
                            addParams("academic_id", hdbm).addParams("depart", etHdbm.getText().toString()).addParams("desc", etStjj.getText().toString());
                    // Each path becomes its own part under the same name "attach", with the full
                    // path as filename; an empty list sends no file parts.
                    for (int i = 0; i < list.size(); i++) {
                        formBuilder.addFile("attach", list.get(i), new File(list.get(i)));

                    }
                formBuilder.build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(context, "未知错误！请检查您的网络！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                KLog.json("返回------>", response);
                                JSONObject object = new JSONObject(response);
                                // A missing "error" key or a non-JSON body throws, and the catch
                                // below turns that into a toast.
                                if("0".equals(object.getString("error"))){
                                    Toast.makeText(context, "添加成功！", Toast.LENGTH_SHORT).show();
                                    finish();
                                }else {
                                    Toast.makeText(context, "添加失败！"+object.getString("message"), Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                break;
            case R.id.et_sczp:
                takePhoto();
                break;
        }
    }

    /**
     * Fetches the list again on every tap and builds parallel id and name arrays, so the tapped
     * index maps a name back to its id.
     */
    private void getDeparts(){
        OkHttpUtils
                .post()
                .url("http://api.campus.example/rzapp.xs.php?act=getDeparts")
                .addParams("token",MyApplication.getToken())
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
                            DepartBean bean = new Gson().fromJson(response,DepartBean.class);
                            List<String> strings = new ArrayList<>();
                            List<String> names = new ArrayList<>();
                            // If the response has no data list, the loop throws and the catch
                            // shows a toast instead of a dialog.
                            for (int i = 0; i < bean.getData().size(); i++) {
                                strings.add(bean.getData().get(i).getId() + "");
                                names.add(bean.getData().get(i).getName());
                            }
                            final String[] arrID = strings.toArray(new String[strings.size()]);

                            final String[] arrName = names.toArray(new String[names.size()]);
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("请选择部门");
                            //    指定下拉列表的显示数据
                            //    设置一个下拉的列表选择项
                            builder.setItems(arrName, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    etHdbm.setText(arrName[which]);
                                    hdbm= arrID[which];
                                }
                            });
                            builder.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
    /**
     * Uses GET with uid appended to the URL, and reads entries from data.user instead of a
     * top-level list.
     */
    private void getCsr() {
        OkHttpUtils
                .get()
                .url("http://api.campus.example/rzapp.xs.php?act=org_guider"+"&uid="+preferences.getString("id",""))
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
                            StTeaBean stTeaBean = new Gson().fromJson(response,StTeaBean.class);
                            List<String> strings = new ArrayList<>();
                            List<String> names = new ArrayList<>();
                            // A parse or null failure here only prints a stack trace, and no
                            // dialog appears.
                            for (int i = 0; i < stTeaBean.getData().getUser().size(); i++) {
                                strings.add(stTeaBean.getData().getUser().get(i).getId() + "");
                                names.add(stTeaBean.getData().getUser().get(i).getRealname());
                            }
                            final String[] arrayID = strings.toArray(new String[strings.size()]);

                            final String[] arrayName = names.toArray(new String[names.size()]);
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("请选择指导老师");
                            //    指定下拉列表的显示数据
                            //    设置一个下拉的列表选择项
                            builder.setItems(arrayName, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    etZdls.setText(arrayName[which]);
                                    zdls= arrayID[which];
                                }
                            });
                            builder.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Launches the file picker at a fixed starting path; picked paths return through
     * onActivityResult with REQUESTCODE_FROM_ACTIVITY.
     */
    private void takePhoto() {

        new LFilePicker()
                .withActivity(this)
                .withStartPath("/storage/emulated/0")//指定初始显示路径
                .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled pick returns a non-OK result and leaves the list as it was; addAll appends,
        // so repeated picks add up.
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE_FROM_ACTIVITY) {
            list.addAll(data.getStringArrayListExtra("paths"));
            ada.notifyDataSetChanged();
        }
    }
}
