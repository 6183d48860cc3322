package com.melnelix.zhuoyuenovel.rankclassify.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.melnelix.zhuoyuenovel.R
import com.melnelix.zhuoyuenovel.base.BaseFragment
import com.melnelix.zhuoyuenovel.databinding.RankclassifyFragmentRankContentBinding
import com.melnelix.zhuoyuenovel.rankclassify.mvvm.view_model.RankContentViewModel

/**
 * Fragment arguments are constructor parameters, not a Bundle; id_2 must be a numeric string
 * because it is parsed with toInt. The defaults give the no-argument constructor that Android uses
 * to re-create the fragment, and both values then come back from the saved state.
 */
class RankContentFragment(@set:JvmName("setId") var id_2: String = "", var name: String = "") : BaseFragment<RankclassifyFragmentRankContentBinding, RankContentViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            id_2 = it.getString("id_2", id_2)
            name = it.getString("name", name)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("id_2", id_2)
        outState.putString("name", name)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setDataBinding(R.layout.rankclassify_fragment_rank_content, inflater, container)
        initDataBindingViewModel(RankContentViewModel::class.java)
        return mDataBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The flag keeps listeners and the rank request to one run, even if onActivityCreated is
        // called again for this instance.
        if (!isNavigationViewInit) {
            mDataBinding.ivImg1.setOnClickListener(this)
            mDataBinding.ivImg2.setOnClickListener(this)
            mDataBinding.ivImg3.setOnClickListener(this)
            mDataBinding.tvRankMore.setOnClickListener(this)
            mViewModel.getRankBook(id_2.toInt())
            isNavigationViewInit = true
        }
    }
    override fun clickView(v: View) {
        when(v.id){
            R.id.ivImg1->{
                // The book id is read from the image's tag. A slot with no book has no tag, and a
                // tap on it does nothing.
                mViewModel.toBookDetailsActivity(requireView().findViewById<ImageView>(R.id.ivImg1).tag?.toString() ?: return)
            }
            R.id.ivImg2->{
                mViewModel.toBookDetailsActivity(requireView().findViewById<ImageView>(R.id.ivImg2).tag?.toString() ?: return)
            }
            R.id.ivImg3->{
                mViewModel.toBookDetailsActivity(requireView().findViewById<ImageView>(R.id.ivImg3).tag?.toString() ?: return)
            }
            R.id.tvRankMore->{
                val intent =Intent(requireContext(),RankAllBookActivity::class.java)
                // id_2 goes out as a string; RankAllBookActivity parses it back with toInt.
                intent.putExtra("RANK_ID",id_2)
                intent.putExtra("RANK_NAME",name)
                startActivity(intent)
            }
        }
    }

}
