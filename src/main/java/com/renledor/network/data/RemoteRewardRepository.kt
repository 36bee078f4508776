/*
 * Wraps Supabase Postgrest calls on the "rewards" table for adding, updating, deleting and listing
 * a parent's rewards. Each write suspends and returns true if the request finishes without
 * throwing. On any exception it prints the stack trace and returns false, so callers get no error
 * detail. Listing returns a cold Flow that emits one decoded list and falls back to an empty list
 * on failure.
 */
package com.renledor.network.data

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 负责与 Supabase 中 "rewards" 表交互的仓库。
 */
@Singleton
class RemoteRewardRepository @Inject constructor(
    private val supabaseClient: SupabaseClient
) {

    /**
     * 添加一个新的奖励
     */
    suspend fun addReward(reward: RewardDto): Boolean {
        return try {
            supabaseClient.from("rewards")
                .insert(listOf(reward))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 更新奖励信息
     */
    suspend fun updateReward(reward: RewardDto): Boolean {
        return try {
            // A reward without an id can't match the id filter, so the method returns false before
            // sending any request.
            if (reward.id == null) return false
            // Only title, description and credits_required are written, so other columns keep
            // their stored values.
            supabaseClient.from("rewards")
                .update({
                    set("title", reward.title)
                    set("description", reward.description)
                    set("credits_required", reward.creditsRequired)
                }) {
                    filter {
                        eq("id", reward.id)
                    }
                }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 删除奖励
     */
    suspend fun deleteReward(rewardId: String): Boolean {
        return try {
            supabaseClient.from("rewards")
                .delete {
                    filter {
                        eq("id", rewardId)
                    }
                }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 获取指定家长的所有奖励
     */
    fun getRewardsForParent(parentUid: String): Flow<List<RewardDto>> = flow {
        // The query runs again each time the flow is collected.
        val rewards = supabaseClient.from("rewards")
            .select {
                filter {
                    eq("parent_uid", parentUid)
                }
            }
            .decodeList<RewardDto>()
        emit(rewards)
    }.catch {
        it.printStackTrace()
        // A failed query emits an empty list, so callers can't tell it apart from a parent with no
        // rewards.
        emit(emptyList())
    }
}
