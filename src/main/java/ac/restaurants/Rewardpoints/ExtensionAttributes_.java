/*
 * Gson model for the reward_points and max_reward_points keys, kept as strings, so arithmetic on
 * them needs parsing first.
 */
package ac.restaurants.Rewardpoints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtensionAttributes_ {

    @SerializedName("reward_points")
    @Expose
    private String rewardPoints;
    @SerializedName("max_reward_points")
    @Expose
    private String maxRewardPoints;

    /**
     *
     * @return
     * The rewardPoints
     */
    public String getRewardPoints() {
        return rewardPoints;
    }

    /**
     *
     * @param rewardPoints
     * The reward_points
     */
    public void setRewardPoints(String rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    /**
     *
     * @return
     * The maxRewardPoints
     */
    public String getMaxRewardPoints() {
        return maxRewardPoints;
    }

    /**
     *
     * @param maxRewardPoints
     * The max_reward_points
     */
    public void setMaxRewardPoints(String maxRewardPoints) {
        this.maxRewardPoints = maxRewardPoints;
    }

}
