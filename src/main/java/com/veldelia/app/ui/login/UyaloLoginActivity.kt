/*
 * Lets the user sign in by device quick login, Facebook, Google or a separate username page, but
 * only once the terms checkbox is ticked. Facebook and Google each produce a platform token that
 * loginPlatform exchanges with the server, while quick login sends only the client info JSON. A
 * successful response stores the user, session and secret in AppPreferences, tells the application
 * it is logged in, and replaces this screen with the main activity. A login result posted as
 * UyaloEventUserLoginSync on EventBus goes through the same steps. Failed responses are routed
 * through doErrorEvent.
 */
package com.veldelia.app.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import org.greenrobot.eventbus.Subscribe
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.lzf.easyfloat.utils.DisplayUtils
import com.veldelia.app.BuildConfig
import com.veldelia.app.PageRouter
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.User
import com.veldelia.app.data.event.UyaloEventAppOverdueSession
import com.veldelia.app.data.event.UyaloEventUserLoginSync
import com.veldelia.app.databinding.UyaloLayoutActivityLoginBinding
import com.veldelia.http.model.CommonLoginData
import com.veldelia.http.rsp.CommonRsp
import dialog.AuthErrorDialog
import utils.ToastUtils
import org.greenrobot.eventbus.ThreadMode
import observer.ResponseObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class UyaloLoginActivity: UyaloActivity() {

    companion object  {
        /**
         * Request code used to launch the Google sign-in intent; onActivityResult matches on it to
         * pick out the Google result.
         */
        const val RC_SIGN_IN = 10001
        const val FC_SIGN_IN = 10002
        /**
         * These integers are passed as loginType to loginWithSns so the server knows which
         * platform issued the token.
         */
        const val GOOGLE_LOGIN_TYPE = 5
        const val FACEBOOK_LOGIN_TYPE = 6
        const val YANDEX_LOGIN_TYPE = 8

        /**
         * Chooses the branch in doLoginEvent; it is separate from the integer codes sent to the
         * server.
         */
        enum class LoginType {
            QuickLogin, FacebookLogin, GoogleLogin, UserLogin
        }
    }
    private lateinit var binding: UyaloLayoutActivityLoginBinding
    /**
     * Built in initData; while it is null, doGooglePlatform does nothing.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Facebook's callback registered in initData fires only after onActivityResult forwards
     * results to this manager.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * Holds at most one dialog at a time; showAuthErrorDialog cancels the old one before creating
     * a new one.
     */
    private var mAuthDialog: AuthErrorDialog? = null

    /**
     * A stored, unexpired access token is sent straight to the server without showing Facebook's
     * UI. Otherwise the Facebook login starts with public_profile and email read permissions, and
     * its result arrives through the callback in initData.
     */
    private fun doFacebookPlatform(){
        val accessToken = AccessToken.getCurrentAccessToken()
        // The check is true only when the token is non-null and not expired: a null token gives
        // null, which is not equal to false.
        if (accessToken?.isExpired == false) {
            loginPlatform(accessToken.token, FACEBOOK_LOGIN_TYPE)
        } else {
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
        }
    }

    private fun doGooglePlatform(){
        // 登录Google
        val signInIntent = mGoogleSignInClient?.signInIntent//获取一个用来登录的Intent
        signInIntent?.let {
            // The result comes back to onActivityResult under RC_SIGN_IN.
            startActivityForResult(signInIntent, RC_SIGN_IN)//回调到onActivityResult,也可以使用registerForActivityResult
        }

    }

    /**
     * Every route passes through here, so an unticked terms checkbox shows a tip and stops any
     * login from starting.
     */
    private fun doLoginEvent(loginType:LoginType){
        //检测是否同意协议
        if (!binding.termslineLayout.isChecked){
            ToastUtils.showRes(R.string.uyalo_string_login_tips)
            return
        }

        when(loginType){
            LoginType.QuickLogin->  loginDevices()
            LoginType.GoogleLogin->{
                doGooglePlatform()
            }
            LoginType.FacebookLogin->{
                doFacebookPlatform()
            }
            LoginType.UserLogin->{
                doUserLogin()
            }
        }
    }

    /**
     * The username login runs in its own activity, and this one stays on the back stack beneath
     * it.
     */
    private fun doUserLogin(){
        startActivity(Intent(this, UyaloUserLoginPageActivity::class.java))
    }

    private fun doErrorEvent(rsp:CommonRsp<*>){
        // Response code 9040 shows the message in a dialog the user must acknowledge; any other
        // code falls back to a toast.
        if (rsp.code == 9040) {
            showAuthErrorDialog(rsp.msg)
        }else{
            val msg = rsp.msg
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.show(msg)
            }
        }
    }

     //谷歌登录回调
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        // getResult throws ApiException when Google sign-in failed or was cancelled, which leads
        // to the toast below. A null account or an empty ID token ends silently with no server
        // call.
        try {
            val account: GoogleSignInAccount? =
                completedTask.getResult(ApiException::class.java)
            //google登录Token
            if (account != null && !TextUtils.isEmpty(account.idToken)) {
                loginPlatform(account.idToken, GOOGLE_LOGIN_TYPE)
            }


        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Toast.makeText(this, "Login onError", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The Google options ask for an ID token for the default_web_client_id string; that token is
     * what loginPlatform sends to the server. The Facebook callback is registered once here on the
     * LoginManager singleton.
     */
    private fun initData(){

        //google 登录
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // facebook 登录初始化
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager,object : FacebookCallback<LoginResult>{
            override fun onError(error: FacebookException) {
                //登录失败回调
                error.printStackTrace()
                Toast.makeText(this@UyaloLoginActivity, "Login onError", Toast.LENGTH_SHORT).show();
            }

            // An empty token shows a toast instead of calling the server.
            override fun onSuccess(loginResult:LoginResult) {
                //登录成功回调，这里可以处理登录后的业务
                if (!TextUtils.isEmpty(loginResult.accessToken.token)){
                    loginPlatform(loginResult.accessToken.token, FACEBOOK_LOGIN_TYPE);
                }else{
                    Toast.makeText(this@UyaloLoginActivity, "FB get Token is Empty", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onCancel() {
                Toast.makeText(this@UyaloLoginActivity, "Login onCancel", Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * When a navigation bar is present, its height is added to the terms line's bottom margin so
     * the bar does not cover it. For example, a 16 px margin with a 48 px bar becomes 64 px.
     */
    private fun initViews(){

        val hasNotchinScreen = DisplayUtils.hasNavigationBar(this)
        if (hasNotchinScreen) {
            val notchHeight = DisplayUtils.getNavigationBarHeight(this)
            val layoutParams = binding.termslineLayout.layoutParams as ViewGroup.MarginLayoutParams?
            layoutParams!!.bottomMargin = layoutParams.bottomMargin + notchHeight
        }


        //快速登录
        binding.quickLoginView.setOnClickListener(View.OnClickListener {
            doLoginEvent(LoginType.QuickLogin)
        })
        //facebook登录
        binding.facebookLoginView.setOnClickListener{
            doLoginEvent(LoginType.FacebookLogin)
        }
        //google 登录
        binding.googleLoginView.setOnClickListener{
            doLoginEvent(LoginType.GoogleLogin)
        }

        //用户名其他登录
        binding.otherLoginView.setOnClickListener(View.OnClickListener {
            doLoginEvent(LoginType.UserLogin)
        })


        // The googleplay build flavor hides device quick login; every other flavor shows it.
        if ((BuildConfig.FLAVOR == "googleplay")) {
            binding.quickLoginView.visibility = View.GONE
        } else {
            binding.quickLoginView.visibility = View.VISIBLE
        }

    }

    /**
     * Every result goes to Facebook's callback manager first, whatever the request code. Only
     * RC_SIGN_IN results are read as a Google sign-in task.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //facebook 回调
        callbackManager?.onActivityResult(requestCode, resultCode, data)

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initViews()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Signs out the Google client when the screen is destroyed, so the Google account
        // selection does not carry over to a later visit.
        mGoogleSignInClient?.signOut();
    }

    /**
     * An empty override, so the base activity's session-expired handling does nothing on this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(session: UyaloEventAppOverdueSession?) {

    }

    /**
     * Runs on every return to the foreground, including after the Google, Facebook or username
     * screens close, so the application is put into the logged-out state each time.
     */
    override fun onResume() {
        super.onResume()
        UyaloApplication.getApp().onLogout()
    }

    /**
     * Delivered on the main thread. A successful result repeats the storage, Adjust tracking and
     * navigation done in loginPlatform.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(sync: UyaloEventUserLoginSync?) {
        if (sync == null) {
            return
        }

        if (sync.resp.code == 0) {
            // The event's response holds its data untyped, so each read casts it to
            // CommonLoginData.
            val user: User = User((sync.resp.data as CommonLoginData).user)
            // The user, session and secret are all saved before the application is told to load
            // the user info and mark the login as successful.
            AppPreferences.saveUserInfo(user)
            AppPreferences.setUserSession((sync.resp.data as CommonLoginData).session)
            AppPreferences.setSecretKey((sync.resp.data as CommonLoginData).secret)
            UyaloApplication.getInstance().loadUserInfo()
            UyaloApplication.getInstance().onLoginSuccess()
            dismissLoadingDlg()

            sendAdjustTack(user.uid);
            PageRouter.startMainActivity(this)
            finish()
        } else {

            doErrorEvent(sync.resp)
        }
    }


    /**
     * Device login sends only the client info JSON and no platform token. Unlike loginPlatform and
     * the sync event, its success path sends no Adjust event.
     */
    private fun loginDevices() {
        val info = (UyaloApplication.getApp().buildClientInfo()).toJson()
        val obs = UyaloApplication.getInstance().chatApi2
            .loginDevice(info)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResponseObserver<CommonRsp<CommonLoginData>>() {
                override fun onStart() {
                    super.onStart()
                    showLoadingDlg()
                }

                override fun onEnd() {
                    super.onEnd()
                    dismissLoadingDlg()
                }

                override fun onSuccess(rsp: CommonRsp<CommonLoginData>) {
                    if (rsp.code == 0) {
                        val user: User = User(rsp.data!!.user)
                        AppPreferences.saveUserInfo(user)
                        AppPreferences.setUserSession(rsp.data.session)
                        AppPreferences.setSecretKey(rsp.data.secret)
                        UyaloApplication.getInstance().loadUserInfo()
                        UyaloApplication.getInstance().onLoginSuccess()
                        // Closed here as well as in onEnd, before this screen is replaced by the
                        // main activity.
                        dismissLoadingDlg()
                        PageRouter.startMainActivity(this@UyaloLoginActivity)
                        finish()
                    } else {
                        doErrorEvent(rsp)
                    }
                }

                override fun onFailure(msg: String) {
                    ToastUtils.show(msg)
                }
            })

        addDisposableObserve(obs)
    }

    /**
     * An empty platform token or empty client info returns without a request or any message to the
     * user.
     */
    private fun loginPlatform(pToken: String?, loginType: Int) {
        if (TextUtils.isEmpty(pToken)) {
            return
        }

        val info = (UyaloApplication.getApp().buildClientInfo()).toJson()
        if (TextUtils.isEmpty(info)) return

        // Sends the platform token together with the loginType code and the client info JSON.
        val obs = UyaloApplication.getInstance().chatApi2
            .loginWithSns(1, loginType,pToken, info)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResponseObserver<CommonRsp<CommonLoginData>>() {
                override fun onStart() {
                    super.onStart()
                    showLoadingDlg()
                }

                override fun onEnd() {
                    super.onEnd()
                    dismissLoadingDlg()
                }

                override fun onSuccess(rsp: CommonRsp<CommonLoginData>) {
                    if (rsp.code == 0) {
                        val user: User = User(rsp.data!!.user)
                        AppPreferences.saveUserInfo(user)
                        AppPreferences.setUserSession(rsp.data.session)
                        AppPreferences.setSecretKey(rsp.data.secret)
                        UyaloApplication.getInstance().loadUserInfo()
                        UyaloApplication.getInstance().onLoginSuccess()
                        dismissLoadingDlg()

                        // The Adjust event is sent before navigation, using the uid of the user
                        // just saved.
                        sendAdjustTack(user.uid);
                        PageRouter.startMainActivity(this@UyaloLoginActivity)
                        finish()
                    } else {
                        doErrorEvent(rsp)
                    }
                }

                override fun onFailure(msg: String) {
                    ToastUtils.show(msg)
                }
            })

        addDisposableObserve(obs)
    }

    /**
     * Sends an Adjust event under the literal token string, with the user id attached as the
     * user_id callback parameter.
     */
    private fun sendAdjustTack(userId:Long){
        val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")
        adjustEvent.addCallbackParameter("user_id", userId.toString());
        Adjust.trackEvent(adjustEvent);
    }

    private fun showAuthErrorDialog(msg:String) {
        // Cancels any dialog still showing so that repeated errors never stack dialogs.
        if (mAuthDialog != null) {
            mAuthDialog!!.cancel()
            mAuthDialog = null
        }

        mAuthDialog = AuthErrorDialog(this).apply {
            setMessage(msg)
            setButtonText(getString(R.string.uyalo_string_got_it))
            setup()
            // The single button only dismisses the dialog; the user stays on the login screen.
            setOnButtonClickListener {
                this.dismiss()
            }
        }

        mAuthDialog?.show()
    }
}
