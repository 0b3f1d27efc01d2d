/*
 * Holds a list of UserInfo and renders it as text by joining each element's own toJson output
 * inside a list wrapper.
 */
package cn.lm.sdk.entry;

import java.util.ArrayList;

public class UserInfoList {
	private  ArrayList<UserInfo> userInfos=new ArrayList<UserInfo>();

	
	public UserInfoList(ArrayList<UserInfo> userInfos)
	{
		this.userInfos=userInfos;
	}
	
	public UserInfoList()
	{
		
	}
	
	
	public ArrayList<UserInfo> getUserInfos() {
		return userInfos;
	}

	public void setUserInfos(ArrayList<UserInfo> userInfos) {
		this.userInfos = userInfos;
	}

	public String toJson()
	{
		StringBuffer sb=new StringBuffer();
		// An empty list yields null, not an empty wrapper. Elements A and B give "{list:[A,B]}",
		// with the key left unquoted.
		if(userInfos.size()>0)
		{
			sb.append("{");
			sb.append("list:[");
			for(int i=0;i<userInfos.size();i++)
			{
				if(i!=(userInfos.size()-1)){
					sb.append(userInfos.get(i).toJson()).append(",");
				}else{
					sb.append(userInfos.get(i).toJson());
				}
			}
			sb.append("]}");
			return sb.toString();
		}else{
			return null;
		}
	}
}
