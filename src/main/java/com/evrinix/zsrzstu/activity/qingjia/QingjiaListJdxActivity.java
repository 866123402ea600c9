package com.evrinix.zsrzstu.activity.qingjia;

import com.evrinix.zsrzstu.data.ConstantURL;

/**
 * 阶段性请假列表 (from QingJiaJdxActivity's 请假列表): QingjiaListJtActivity over qingjia_jieduan_my_stu,
 * opening QingJiaJdxDetail. ButterKnife binds it through QingjiaListJtActivity_ViewBinding.
 */
public class QingjiaListJdxActivity extends QingjiaListJtActivity {
    {
        // Runs after QingjiaListJtActivity's field initializers, so these values replace its
        // defaults before onCreate reads them.
        title = "阶段性请假列表";
        url = ConstantURL.QJLISTJDX;
        tag = 2;
        detail = QingJiaJdxDetail.class;
    }
}
