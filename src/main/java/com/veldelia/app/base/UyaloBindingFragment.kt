/*
 * Base fragment that builds its view from the ViewBinding class passed as the VB type argument,
 * found by reflection, instead of from a layout id. onCreateView runs the onBeforeCreateView hook,
 * inflates the binding, stores its root as contentView and only then calls initFragmentLayout. The
 * fragment registers on the app event bus in onCreate and unregisters in onDestroy. It also
 * manages one reusable empty-state view that can move between containers.
 */
package com.veldelia.app.base

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.view.CommonEmptyView
import com.veldelia.app.data.event.UyaloEventAppOverdueSession
import com.veldelia.base.BaseApplication
import com.veldelia.base.ui.BaseFragment
import utils.DensityUtils
import utils.ToastUtils
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.Subscribe

/**
 * 以view binding的方式创建的fragment
 */
abstract class UyaloBindingFragment<VB : ViewBinding> : BaseFragment() {
    private var _binding: VB? = null
    private var commonEmptyView: CommonEmptyView? = null

    val binding: VB
        get() {
            return _binding ?: throw IllegalStateException("error UyaloBindingFragment getBinding is null")
        }

    /**
     * Returns 0 because the view comes from the binding; final so subclasses can't supply a layout
     * id.
     */
    final override fun contentViewId(): Int {
        // 直接返回0
        return 0
    }

    /**
     * 在onCreateView中生成binding后调用
     * 初始化布局，绑定事件
     */
    protected abstract fun initFragmentLayout()

    @CallSuper
    open fun onBeforeCreateView(inflater: LayoutInflater, parent: ViewGroup?) {
    }

    final override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        onBeforeCreateView(inflater, parent)

        // Any exception is caught here, but _binding then stays null, so reading binding on the
        // next line throws the getter's IllegalStateException.
        try {
            _binding = createViewBinding(inflater, parent)
        } catch (e: Exception) {
        }

        contentView = binding.root
        initFragmentLayout()
        return contentView
    }

    // 通过反射调用泛型VB的inflate方法创建binding
    private fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VB {
        var tmpClass: Class<*> = javaClass
        // Walks up from the runtime class to the direct subclass of UyaloBindingFragment, whose
        // generic superclass carries VB. For class A : UyaloBindingFragment<ABinding>() and class
        // B : A(), a B instance stops at A.
        while (tmpClass.superclass != UyaloBindingFragment::class.java) {
            tmpClass = tmpClass.superclass
        }
        val superClass = tmpClass.genericSuperclass
        if (superClass is ParameterizedType) {
            // Takes the first type argument, which must be a concrete class. If VB is itself a
            // type parameter the cast throws ClassCastException, which this try does not catch, so
            // it reaches the catch in onCreateView.
            val vbClass = superClass.actualTypeArguments[0] as Class<*>
            try {
                // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) of the binding
                // class; Boolean::class.java is the primitive boolean, matching that signature. It
                // is invoked with false so the view isn't attached to parent here.
                val method = vbClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                @Suppress("UNCHECKED_CAST")
                return method.invoke(null, inflater, parent, false) as VB
            } catch (e: Exception) {
                throw IllegalStateException("error UyaloBindingFragment createViewBinding check <VB : ViewBinding>")
            }
        }

        throw IllegalStateException("error UyaloBindingFragment createViewBinding check <VB : ViewBinding>")
    }

    override fun showLoadingDlg() {
        showLoadingDlg(getString(R.string.uyalo_string_loading))
    }

    protected fun dp2px(dp: Float): Int {
        return DensityUtils.dp2px(BaseApplication.getAppContext(), dp)
    }

    override fun onDestroy() {
        UyaloApplication.eventBus.unregister(this)

        super.onDestroy()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so events reach the fragment
        // across view recreation. EventBus requires at least one @Subscribe method, which
        // onEventMainThread supplies.
        UyaloApplication.eventBus.register(this)
    }

    @CallSuper
    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    // 过期session处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventAppOverdueSession) {
    }

    @Override
    override fun onFragmentVisibleToUser(isVisibleToUser: Boolean) {
        super.onFragmentVisibleToUser(isVisibleToUser)
    }

    @CallSuper
    override fun startActivity(intent: Intent) {
        // Routes the one-argument start through the three-argument overload, so subclasses calling
        // startActivity(intent) get the slide-in-from-right animation.
        startActivity(intent, R.anim.uyalo_anim_slide_in_right, R.anim.uyalo_anim_slide_out_right)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
    }

    protected fun showCommonEmptyView(containerId: Int, iconId: Int, tips: String?): CommonEmptyView {
        return showCommonEmptyView(findViewById(containerId) as ViewGroup, iconId, tips)
    }

    protected fun showCommonEmptyView(containerView: ViewGroup, iconId: Int, tips: String?, actionText: String? = null, listener: View.OnClickListener? = null): CommonEmptyView {
        // One CommonEmptyView is reused. It is created and added on the first call, re-added if
        // detached, and moved if it sits in another container; if it is already in containerView
        // it stays where it is.
        if (commonEmptyView == null) {
            commonEmptyView = CommonEmptyView(activity)
            innerAddCommonEmptyView(containerView)
        } else {
            val parent = commonEmptyView!!.parent
            if (parent == null) {
                innerAddCommonEmptyView(containerView)
            } else if (parent != containerView) {
                (parent as ViewGroup).removeView(commonEmptyView)
                innerAddCommonEmptyView(containerView)
            }
        }
        commonEmptyView!!.setIcon(iconId).setTips(tips).setActionButton(actionText, listener).setVisibility(View.VISIBLE)
        return commonEmptyView!!
    }

    // 需要检查网络且无网络时，显示网络错误的提示
    protected fun showCommonEmptyView(containerView: ViewGroup, iconId: Int, tips: String?, actionText: String?, listener: View.OnClickListener?, checkNetwork: Boolean): CommonEmptyView {
        var iconId = iconId
        var tips = tips
        // When checkNetwork is true and there is no network, the network-error text and icon
        // replace the caller's. actionText and listener pass through unchanged.
        if (checkNetwork && !ToastUtils.isNetworkAvailable(activity)) {
            tips = getString(R.string.uyalo_string_network_error)
            iconId = R.drawable.uyalo_drawable_ic_empty_network
        }
        return showCommonEmptyView(containerView, iconId, tips, actionText, listener)
    }

    protected fun hideCommonEmptyView() {
        if (commonEmptyView != null) {
            // GONE leaves the view attached, so a later show into the same container only updates
            // and reveals it.
            commonEmptyView!!.visibility = View.GONE
        }
    }

    protected fun removeCommonEmptyView() {
        if (commonEmptyView != null) {
            // Unlike hideCommonEmptyView, this detaches the view, but the instance is kept, so the
            // next show re-adds it.
            val parent = commonEmptyView!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(commonEmptyView)
            }
        }
    }

    private fun innerAddCommonEmptyView(containerView: ViewGroup) {
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Adding at index childCount puts it last, so it draws above the container's other
        // children in the default drawing order.
        containerView.addView(commonEmptyView, containerView.childCount, lp)
    }

    companion object {
        private const val TAG = "UyaloBindingFragment"
    }

    // 刷新view
    open fun refreshFragment() {}


    fun startActivity(intent: Intent?, enterAnim: Int, exitAnim: Int) {
        super.startActivity(intent)
        // The transition is applied to the host activity; the step is skipped when activity is
        // null.
        activity?.overridePendingTransition(enterAnim, exitAnim)
    }

}
