/*
 * Declares the Retrofit endpoints that RetrofitUtils turns into a proxy. Each call returns an
 * Observable that sends its request when it is subscribed, with the result parsed by Gson into
 * BaseBean. A raw BaseBean is used where no payload type is declared. Paths start with "/", so
 * Retrofit resolves them against the host root and drops any path in the base URL. @QueryMap
 * entries become query parameters, and Retrofit rejects a null key or value with an exception.
 * @Body objects are serialized to JSON.
 */
package com.privebex.zhibao.rxhttp;

import com.privebex.zhibao.bean.AppexPlain;
import com.privebex.zhibao.bean.BaseBean;
import com.privebex.zhibao.bean.BroadcastInfoBean;
import com.privebex.zhibao.bean.ImInfo;
import com.privebex.zhibao.bean.LoginBean;
import com.privebex.zhibao.bean.UpDataBean;
import com.privebex.zhibao.bean.UserInfo;
import com.privebex.zhibao.bean.WechatLoginBean;
import com.privebex.zhibao.bean.XianbaoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface HttpServiceApi {

    /**
     * Although this is a POST, the map is sent as URL query parameters and not as a request body.
     */
    @POST("/api/app/login/phoneLogin")
    Observable<BaseBean<String>> login(@QueryMap Map<String, String> map);

    /*
    * 登录 手机
    * */
    @POST("/login/phonelogin")
    Observable<BaseBean> phonelogin(@Body LoginBean loginBean);

    /*--获取验证码
    * */
    @GET("/shortmessage/sendshortmessage")
    Observable<BaseBean> sendshortmessage(@QueryMap Map<String, String> map);

    /*- /appversion/getversioninfo
获取当前版本号
*/
    @GET("/appversion/getversioninfo")
    Observable<BaseBean<UpDataBean>> getversioninfo(@QueryMap Map<String, String> map);

    //string shortType:短信类型(1登录，2注册, 4修改密码（手机号修改）,5绑定微信, 3:验证码验证, 5:换绑手机验证码)
    @GET("/shortmessage/sendloginusershortmessage")
    Observable<BaseBean> sendloginusershortmessage(@QueryMap Map<String, String> map);

    //检测是否需要微信绑定手机
    @GET("/login/wechatlogin")
    Observable<BaseBean<String>> wechatlogin(@QueryMap Map<String, String> map);

    //微信绑定手机
    @POST("/login/wechatloginbindphone")
    Observable<BaseBean> wechatloginbindphone(@Body WechatLoginBean wechatLoginBean);

    /**
     * Takes no parameters, so the user is identified only by the cookie header that the header
     * interceptor adds.
     */
    @GET("/usercenter/getimtokeninfo")
    Observable<BaseBean<ImInfo>> getimtokeninfo();

    //用户详情
    @GET("/usercenter/getdetail")
    Observable<BaseBean<UserInfo>> getdetail();

    //获取直播间地址
    @GET("/broadcast/getchatroomaddress")
    Observable<BaseBean<List<String>>> getchatroomaddress(@QueryMap Map<String, Object> map);

    //获取直播间信息
    @GET("/broadcast/getbroadcastinfo")
    Observable<BaseBean<BroadcastInfoBean>> getbroadcastinfo();

    //获取直播间历史消息
    @GET("/broadcast/getmessage")
    Observable<BaseBean<String>> getmessage(@QueryMap Map<String, Object> map);

    //获取分享链接
    @GET("/sysconfig/getshareurl")
    Observable<BaseBean<String>> getshareurl(@QueryMap Map<String, Object> map);

    //直播间关注
    @GET("/broadcast/followbroadcast")
    Observable<BaseBean> followbroadcast(@QueryMap Map<String, Object> map);

    //直播间关注状态
    @GET("/broadcast/isfollowbroadcast")
    Observable<BaseBean<Boolean>> isfollowbroadcast(@QueryMap Map<String, Object> map);

    //直播间推荐
    @GET("/broadcast/recommend")
    Observable<BaseBean<Integer>> recommend(@QueryMap Map<String, Object> map);

    //直播间分享
    @GET("/broadcast/share")
    Observable<BaseBean> share(@QueryMap Map<String, Object> map);

    //进入直播间
    @GET("/broadcast/inbroadcast")
    Observable<BaseBean> inbroadcast(@QueryMap Map<String, Object> map);

    //七牛出图token
    @GET("/qiniuos/gettoken")
    Observable<BaseBean<String>> gettoken();

    //线报首页
    @GET("/tipinfo/getmeasuredpage")
    Observable<BaseBean<XianbaoBean>> getmeasuredpage(@QueryMap Map<String, Object> map);

    //线报跳转
    @GET("/tipinfo/jump")
    Observable<BaseBean> jump(@QueryMap Map<String, String> map);

    //查询是否有资格转发
    @GET("/tipinfo/isenable")
    Observable<BaseBean<Boolean>> isenable(@QueryMap Map<String, Object> map);

    //转发积分
    @GET("/tipinfo/share")
    Observable<BaseBean> sharexianbao(@QueryMap Map<String, String> map);


    //版本添加
    @GET("/appversion/addversioninfo")
    Observable<BaseBean> addversioninfo(@QueryMap Map<String, String> map);


    //debugpanel/checkdebugpwd
    @GET("/debugpanel/checkdebugpwd")
    Observable<BaseBean> checkdebugpwd(@QueryMap Map<String, String> map);


    /**
     * The map's entries are passed as query parameters, and the payload is parsed into AppexPlain.
     */
    @GET("/sysappexplain/getappexplain")
    Observable<BaseBean<AppexPlain>> getappexplain(@QueryMap Map<String, String> map);

    /**
     * Parses its payload into the same AppexPlain type as getappexplain, so Gson fills only the
     * fields that match by name.
     */
    @GET("/sysconfig/getwechatswitch")
    Observable<BaseBean<AppexPlain>> getwechatswitch();

    //gettime
    @GET("/sysconfig/gettime")
    Observable<BaseBean<Long>> getNowDate();



}
