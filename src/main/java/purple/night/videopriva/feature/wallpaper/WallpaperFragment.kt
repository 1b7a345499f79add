/*
 * Builds a tabbed wallpaper browser: a MagicIndicator title strip over a ViewPager2 with one page
 * per category. Each page is a three-column grid of bundled images found by resource name. One
 * small lambda-driven adapter serves both the pager and every grid. Tapping a title moves the
 * pager, and page changes are forwarded back to the strip, so the two stay in step. A tapped image
 * opens WallpaperDetailActivity with its resource id, and a banner ad is requested unless all ads
 * are switched off.
 */
package purple.night.videopriva.feature.wallpaper

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solrarex.shuge_sdk_v1.ShugeSdk
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import purple.night.videopriva.R
import purple.night.videopriva.adapter.WallpaperBannerAdCallback
import purple.night.videopriva.base.BaseFragment
import purple.night.videopriva.databinding.FragmentWallpaperBinding
import purple.night.videopriva.utils.PaidPageUtil

class WallpaperFragment : BaseFragment<FragmentWallpaperBinding>() {

    // 分类: 标题, 图片名前缀, 数量
    private val categories = listOf(Triple("汽车", "car", 20), Triple("美女", "girl", 20), Triple("风景", "scenery", 21))

    override fun createBinding(inflater: LayoutInflater) = FragmentWallpaperBinding.inflate(inflater)

    override fun initialize(savedInstanceState: Bundle?) {
        binding.magicIndicator.setNavigator(CommonNavigator(requireContext()).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = categories.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                    SimplePagerTitleView(context).apply {
                        text = categories[index].first
                        textSize = 16f
                        normalColor = ContextCompat.getColor(context, R.color.tab_text_default)
                        selectedColor = ContextCompat.getColor(context, R.color.tab_text_check)
                        setOnClickListener { binding.viewPager.currentItem = index }
                    }

                // No indicator line is drawn; only the title colors mark the selected tab.
                override fun getIndicator(context: Context): IPagerIndicator? = null
            }
        })
        binding.viewPager.adapter = SimpleAdapter(categories.size, {
            RecyclerView(it.context).apply {
                // -1 is MATCH_PARENT for both sides; ViewPager2 rejects pages that do not fill it.
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                layoutManager = GridLayoutManager(it.context, 3)
            }
        }) { view, position ->
            val (_, name, count) = categories[position]
            // Names run from 0 to count-1; for example, scenery with 21 gives
            // pic_scenery_wallpaper0 through pic_scenery_wallpaper20 in mipmap. A name that is not
            // found resolves to id 0.
            val pics = (0 until count).map {
                resources.getIdentifier("pic_${name}_wallpaper$it", "mipmap", requireContext().packageName)
            }
            (view as RecyclerView).adapter = SimpleAdapter(pics.size, {
                LayoutInflater.from(it.context).inflate(R.layout.item_wallpaper, it, false)
            }) { item, i ->
                item.findViewById<ImageView>(R.id.wallpaper_image_view).setImageResource(pics[i])
                item.setOnClickListener { WallpaperDetailActivity.start(it.context, pics[i]) }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Only selection is forwarded, so the strip switches on page change without following
            // scroll offsets.
            override fun onPageSelected(position: Int) = binding.magicIndicator.onPageSelected(position)
        })

        // The banner goes into the adContainer view inside this fragment's layout.
        if (!PaidPageUtil.isAllAdClosed()) {
            ShugeSdk.adHelper.showBannerAd(
                requireActivity(), binding.root.findViewById<FrameLayout>(R.id.adContainer),
                WallpaperBannerAdCallback()
            )
        }
    }

    override fun initData() {
    }

    /**
     * The item count is fixed at construction; create builds each item view and bind fills it by
     * position, so no data list is kept.
     */
    private class SimpleAdapter(
        private val count: Int,
        private val create: (ViewGroup) -> View,
        private val bind: (View, Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(create(parent)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            bind(holder.itemView, position)
    }
}
