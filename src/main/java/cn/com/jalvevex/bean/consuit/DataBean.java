/*
 * Groups an active int with a list of ServiceNumberDto entries and a list of ConsuitListBean
 * entries stored as consultInfoDto. Lists are kept as passed, with no copying, and are null until
 * their setters run.
 */
package cn.com.jalvevex.bean.consuit;

import java.util.List;

public class DataBean {

    private int active;
    private List<ServiceNumberDto> serviceNumberDto  ;
    private List<ConsuitListBean> consultInfoDto;

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setServiceNumberDto(List<ServiceNumberDto> serviceNumberDto) {
        this.serviceNumberDto = serviceNumberDto;
    }

    public List<ServiceNumberDto> getServiceNumberDto() {
        return serviceNumberDto;
    }

    public void setConsultInfoDto(List<ConsuitListBean> consultInfoDto) {
        this.consultInfoDto = consultInfoDto;
    }

    public List<ConsuitListBean> getConsultInfoDto() {
        return consultInfoDto;
    }
}
